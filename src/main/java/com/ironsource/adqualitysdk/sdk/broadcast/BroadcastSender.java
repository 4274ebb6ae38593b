/*
 * Sends a JSON payload as a local broadcast and keeps a small rolling counter in static fields.
 * The static initializer calls initKeys first, so keyChars and keyStep are set before anything
 * reads them. decodeString turns a character blob back into text. It looks up pairs of characters
 * in the keyChars grid of width keyStep, and it keeps its loop state in shared ScratchState fields
 * under a single lock.
 */
package com.ironsource.adqualitysdk.sdk.broadcast;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BroadcastSender {
	/**
	 * Rolling counter kept in 0..127 by the modulo; cursor and rotation are each derived from the
	 * other.
	 */
	private static int rotation = 1;
    /**
     * Read as rows of keyStep characters, so a character at index i sits in row i / keyStep and
     * column i % keyStep.
     */
    private static char[] keyChars = null;
    private static char keyStep = 0x0;

    private static Map<String, Object> objectCache = null;
    private static Map<String, Integer> indexCache = null;
    private static Map<String, Integer> countCache = null;

    static {
        initKeys();
        objectCache = new HashMap<>();
        indexCache = new HashMap<>();
        countCache = new HashMap<>();
        int step = rotation + 15;
        cursor = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

		private static int cursor;
    public static void sendBroadcast(Context context, String action, JSONObject json, Object... vars) {
        // json must be non-null because toString is called on it; the payload travels as a string
        // extra, so a receiver has to parse it back into JSON.
        Intent intent = new Intent(action).putExtra(IntentExtras.EXTRA_JSON, json.toString());
        LocalBroadcastHelper.getInstance(context).sendBroadcast(intent);
				// For example, cursor 40 gives step 137, so rotation becomes 9.
				int step = cursor + 97;
				rotation = step % 128;
				if (step % 2 == 0) {
					int unused = 46 / 0;
				}
    }

    public static void initKeys() {
        // With a width of 1 every character falls in column 0, so for unequal pairs decodeString
        // always takes its same-column branch.
        keyStep = 0x1;
        keyChars = new char[]{0x3a};
    }

    // Decodes character pairs by looking them up in the keyChars grid of width keyStep.
    private static String decodeString(byte factor, String blob, int blobLen) {
        // A null blob only works with a blobLen of 0; any positive length reads from blobChars.
        char[] blobChars = blob != null ?
                blob.toCharArray() : null;
        // The position and row/column fields are shared statics, so without the lock two threads
        // decoding at once would overwrite each other's cursor.
        synchronized (ScratchState.lock) {
            char[] keyRef = keyChars;
            char keyStride = keyStep;
            char[] plainBuf = new char[blobLen];
            // An odd length leaves one trailing character without a partner, and it is only
            // shifted down by factor; for example, length 5 sets index 4 aside and pairs indices 0
            // to 3.
            if (blobLen % 2 != 0) {
                plainBuf[blobLen - 0x1] = (char) ((int) blobChars[blobLen - 0x1] - factor);
                blobLen -= 0x1;
            }
            if (blobLen > 0x1) {

                for (ScratchState.position = 0x0; ScratchState.position < blobLen; ScratchState.position += 0x2) {
                    ScratchState.first = blobChars[ScratchState.position];
                    ScratchState.second = blobChars[ScratchState.position + 0x1];
                    // Equal characters cannot occupy two distinct grid cells, so both are simply
                    // shifted down by factor.
                    if (ScratchState.first == ScratchState.second) {
                        plainBuf[ScratchState.position] = (char) ((int) ScratchState.first - factor);
                        plainBuf[ScratchState.position + 0x1] = (char) ((int) ScratchState.second - factor);
                    } else {
                        ScratchState.rowA = ScratchState.first / keyStride;
                        ScratchState.colA = ScratchState.first % keyStride;
                        ScratchState.rowB = ScratchState.second / keyStride;
                        ScratchState.colB = ScratchState.second % keyStride;
                        // Same column: both row indexes are passed through a_2.j with the stride
                        // before the table lookup.
                        if (ScratchState.colA == ScratchState.colB) {
                            ScratchState.rowA = androidx.appcompat.graphics.drawable.a_2.j(ScratchState.rowA, keyStride, 0x1, keyStride);
                            ScratchState.rowB = androidx.appcompat.graphics.drawable.a_2.j(ScratchState.rowB, keyStride, 0x1, keyStride);
                            int idxA = ScratchState.rowA * keyStride + ScratchState.colA;
                            int idxB = ScratchState.rowB * keyStride + ScratchState.colB;
                            plainBuf[ScratchState.position] = keyRef[idxA];
                            plainBuf[ScratchState.position + 0x1] = keyRef[idxB];
                        } else {
                            // Same row: the column indexes are passed through a_2.j instead.
                            if (ScratchState.rowA == ScratchState.rowB) {
                                ScratchState.colA = androidx.appcompat.graphics.drawable.a_2.j(ScratchState.colA, keyStride, 0x1, keyStride);
                                ScratchState.colB = androidx.appcompat.graphics.drawable.a_2.j(ScratchState.colB, keyStride, 0x1, keyStride);
                                int idxA = ScratchState.rowA * keyStride + ScratchState.colA;
                                int idxB = ScratchState.rowB * keyStride + ScratchState.colB;
                                plainBuf[ScratchState.position] = keyRef[idxA];
                                plainBuf[ScratchState.position + 0x1] = keyRef[idxB];
                            } else {
                                // Different row and column: each character takes the other's
                                // column; with stride 4, first 5 (row 1, col 1) and second 14 (row
                                // 3, col 2) give indexes 6 and 13.
                                int idxA = ScratchState.rowA * keyStride + ScratchState.colB;
                                int idxB = ScratchState.rowB * keyStride + ScratchState.colA;
                                plainBuf[ScratchState.position] = keyRef[idxA];
                                plainBuf[ScratchState.position + 0x1] = keyRef[idxB];
                            }
                        }
                    }
                }
            }
            // A blobLen of 0 returns an empty string, and a blobLen of 1 returns only the shifted
            // trailing character.
            return new String(plainBuf);
        }
    }
}
