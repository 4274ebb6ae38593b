/*
 * Turns a click-through URL into a Task that, once started, hands the listener a UrlLauncher, and
 * chooses how each link will be opened from its scheme. URLs starting with "smadl" are parsed into
 * a primary and a fallback URL. Their launchers are chained, and each one's tracker URLs fire only
 * when it opens. http and https links try an app link, then follow redirects and try the resolved
 * URL as an app link or in the SDK browser. intent links are sanitized before starting, and parse
 * failures become a Task that logs and reports onError when started.
 */
package com.smaato.sdk.core.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.smaato.sdk.core.Task;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.NetworkClient;
import com.smaato.sdk.core.network.NetworkHttpRequest;
import com.smaato.sdk.core.network.NetworkRequest;
import com.smaato.sdk.core.util.Intents;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.deeplink.SmaDeepLink;

import java.net.URISyntaxException;
import java.util.List;

public final class LinkResolverFromApi30On {
    /**
     * Used both by the error tasks and by the launchers built here, which log when parsing an
     * intent or resolving redirects fails.
     */
    @NonNull
    final Logger logger;
    @NonNull
    private final RedirectResolver redirectResolver;
    @NonNull
    private final NetworkClient networkClient;

    /**
     * Every dependency is checked up front, so a null argument fails at construction rather than
     * when a link is clicked.
     */
    public LinkResolverFromApi30On(@NonNull Logger logger,
                                   @NonNull RedirectResolver redirectResolver, @NonNull NetworkClient networkClient) {
        this.logger = Objects.requireNonNull(logger, "Parameter logger cannot be null for LinkHandler::new");
        this.redirectResolver = Objects.requireNonNull(redirectResolver, "Parameter redirectResolver cannot be null for LinkHandler::new");
        this.networkClient = Objects.requireNonNull(networkClient, "Parameter networkClient cannot be null for LinkHandler::new");
    }
    /**
     * Nothing is opened here: the returned Task must be started to deliver a launcher, and the
     * actual launch happens later when the caller invokes launchUrl with a context reference. An
     * exception from the SmaDeepLink constructor becomes an error task instead of propagating.
     */
    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.R)
    public final Task handleClickThroughUrl(@NonNull final SomaApiContext somaApiContext,
                                            @NonNull final String deepLinkUrl,
                                            @NonNull final UrlResolveListener listener) {
        if (deepLinkUrl.startsWith("smadl")) {
            final SmaDeepLink smaDeepLink;
            try {
                smaDeepLink = new SmaDeepLink(deepLinkUrl);
            } catch (Exception e) {
                return createDeepLinkParseErrorTask(deepLinkUrl, listener, e);
            }
            return createSmaDeepLinkHandlerTask(somaApiContext, listener, smaDeepLink);
        } else {
            return createSingleUrlHandlerTask(somaApiContext, deepLinkUrl, listener);
        }
    }

    /**
     * The launcher is built before the Task exists, so a URL that cannot be parsed is reported
     * through the error task rather than surfacing at launch time.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    private Task createSingleUrlHandlerTask(@NonNull SomaApiContext somaApiContext, @NonNull String url, @NonNull UrlResolveListener listener) {
        final UrlLauncher urlLauncher;
        try {
            urlLauncher = createUrlLauncher(somaApiContext, url);
        } catch (Exception e) {
            return createDeepLinkParseErrorTask(url, listener, e);
        }

        return new Task() {
            @Override
            public void start() {
                listener.onSuccess(urlLauncher);
            }

            // Nothing to cancel, because start delivers the launcher synchronously.
            @Override
            public void cancel() {
            }
        };
    }
    /**
     * Logging and onError are deferred until start, so the listener is notified only when the
     * caller starts the task, the same as in the success path.
     */
    private Task createDeepLinkParseErrorTask(@NonNull String url,
                                              @NonNull UrlResolveListener urlResolveListener, Exception exception) {
        return new Task(){
            @Override
            public void start() {
                logger.error(LogDomain.CORE, exception, "Error while parsing deep link URL: %s", url);
                urlResolveListener.onError();
            }

            @Override
            public void cancel() {

            }
        };
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    @NonNull
    private Task createSmaDeepLinkHandlerTask(@NonNull final SomaApiContext somaApiContext,
                                              @NonNull final UrlResolveListener listener,
                                              final SmaDeepLink smaDeepLink) {

        // Both launchers are built eagerly. If either URL fails to parse, that URL is reported and
        // no launcher is produced, even if the other one was valid.
        final UrlLauncher primaryLauncher;
        try {
            primaryLauncher = createUrlLauncher(somaApiContext, smaDeepLink.primaryUrl);
        } catch (Exception e) {
            return createDeepLinkParseErrorTask(smaDeepLink.primaryUrl, listener, e);
        }
        final UrlLauncher fallbackLauncher;
        try {
            fallbackLauncher = createUrlLauncher(somaApiContext, smaDeepLink.fallbackUrl);
        } catch (Exception e) {
            return createDeepLinkParseErrorTask(smaDeepLink.fallbackUrl, listener, e);
        }

        // Tries the primary launcher first; its failure callback starts the fallback launcher; the
        // caller's onFailure runs only if the fallback also fails. Trackers run after onSuccess,
        // and only for the URL that actually opened.
        final UrlLauncher urlLauncher = (contextRef, onSuccess, onFailure) -> primaryLauncher.launchUrl(contextRef,
                () -> {
                    onSuccess.run();
                    fireTrackingUrls(smaDeepLink.primaryTrackerUrls, somaApiContext);
                },
                () -> fallbackLauncher.launchUrl(contextRef,
                        () -> {
                            onSuccess.run();
                            fireTrackingUrls(smaDeepLink.fallbackTrackerUrls, somaApiContext);
                        },
                        onFailure));
        return new Task(){
            @Override
            public void start() {
                listener.onSuccess(urlLauncher);
            }

            @Override
            public void cancel() {

            }
        };
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.R)
    private UrlLauncher createUrlLauncher(SomaApiContext somaApiContext, String url) {
        final UrlLauncher urlLauncherForThisPart;
        Uri uri = Uri.parse(url);
        switch (uri.getScheme()) {
            case "http":
            case "https":
                urlLauncherForThisPart = createNetworkUrlLauncher(url, somaApiContext);
                break;
            case "intent":
                urlLauncherForThisPart = (contextRef, onSuccess, onFailure) -> {
                    final Context context = contextRef.get();
                    // If the context has already been collected, neither callback runs.
                    if (context == null) {
                        return;
                    }
                    final Intent intent;
                    try {
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    } catch (URISyntaxException e) {
                        logger.error(LogDomain.CORE, e, "Failed to parse intent: uri");
                        onFailure.run();
                        return;
                    }
                    // Adding the browsable category, clearing the explicit component and selector,
                    // and stripping the URI-grant flags limit the parsed intent to browsable
                    // activities resolved by action and data, with no URI permissions passed
                    // along.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);

                    if (Intents.tryToStartIntent(context, intent)) {
                        onSuccess.run();
                    } else {
                        final String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        if (TextUtils.isEmpty(fallbackUrl)) {
                            final String packageName = intent.getStringExtra("package");
                            if (TextUtils.isEmpty(packageName)) {
                                onFailure.run();
                            } else {
                                if (Intents.tryToStartIntent(context, Intents.createViewIntent("market://details?id=" + packageName))) {
                                    onSuccess.run();
                                } else {
                                    onFailure.run();
                                }
                            }
                        } else {
                            if (startInInternalBrowser(context, fallbackUrl)) {
                                onSuccess.run();
                            } else {
                                onFailure.run();
                            }
                        }
                    }
                };
                break;
            default:
                // Any other scheme, including custom app schemes, is opened with a plain view
                // intent, and failure to start it is reported through onFailure.
                urlLauncherForThisPart = (contextRef, onSuccess, onFailure) -> {
                    final Context context = contextRef.get();
                    if (context == null) {
                        return;
                    }
                    if (Intents.tryToStartIntent(context, Intents.createViewIntent(url))) {
                        onSuccess.run();
                    } else {
                        onFailure.run();
                    }
                };
        }
        return urlLauncherForThisPart;
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private UrlLauncher createNetworkUrlLauncher(@NonNull String url,
                                                 @NonNull SomaApiContext somaApiContext) {
        final UrlLauncher urlLauncherForThisPart;
        urlLauncherForThisPart = (contextRef, onSuccess, onFailure) -> {
            final Context context = contextRef.get();
            if (context == null) {
                return;
            }
            // Trying the original URL as an app link first avoids a network round trip when an
            // installed app claims it.
            if (Intents.tryToStartAsAppLink(context, url)) {
                onSuccess.run();
                return;
            }
            // Runs after redirect resolution completes, possibly much later. The context is read
            // again because it may be gone by then, in which case no callback runs.
            final Consumer<String> consumer = finalUrl -> {
                final Context context1 = contextRef.get();
                if (context1 != null) {
                    if (Intents.tryToStartAsAppLink(context1, finalUrl)) {
                        onSuccess.run();
                    } else if (startInInternalBrowser(context1, finalUrl)) {
                        onSuccess.run();
                    } else {
                        onFailure.run();
                    }
                }

            };
            // Follow redirects first, then open the resolved URL
            redirectResolver.submitRequest(url, somaApiContext, new Task.Listener<String, Exception>() {
                @Override
                public void onSuccess(@NonNull Task task, @NonNull String redirectUrl) {
                    consumer.accept(redirectUrl);
                }

                @Override
                public void onFailure(@NonNull Task task, @NonNull Exception e) {
                    // A failed redirect lookup does not open the original URL in a browser. It
                    // reports onFailure, which in the smadl chain moves on to the fallback
                    // launcher.
                    logger.error(LogDomain.CORE, e, "Failed to open: %s", url);
                    onFailure.run();
                }
            }).start();
        };
        return urlLauncherForThisPart;
    }

    /**
     * Each tracker becomes its own GET request, started immediately with its result ignored. A
     * null entry throws from requireNonNull and stops the remaining trackers from firing.
     */
    private void fireTrackingUrls(@NonNull List<String> trackerUrls, @NonNull SomaApiContext somaApiContext) {
        for (final String trackingUrl : trackerUrls) {
            final NetworkHttpRequest networkHttpRequest = new NetworkHttpRequest.Builder()
                    .setUrl(Objects.requireNonNull(trackingUrl))
                    .setMethod(NetworkRequest.Method.GET)
                    .build();
            networkClient.performNetworkRequest(networkHttpRequest, somaApiContext).start();
        }
    }

    /**
     * Returns true only if the SDK browser activity intent was started. Both the intent fallback
     * and the network launcher rely on this result to choose between onSuccess and onFailure.
     */
    private static boolean startInInternalBrowser(Context context, String url) {
        final Intent intent = SmaatoSdkBrowserActivity.createIntent(context, url);
        return Intents.tryToStartIntent(context, intent);
    }
}
