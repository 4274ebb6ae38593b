package geo;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LatLng extends GeneratedMessageLite<LatLng, LatLng.LatLngBuilder> implements MessageLiteOrBuilder {
    public static final int LATITUDE_FIELD_NUMBER = 1;
    public static final int LONGITUDE_FIELD_NUMBER = 2;
    private static volatile Parser<LatLng> PARSER;
    private static final LatLng DEFAULT_INSTANCE = new LatLng();
    private double latitude_;
    private double longitude_;

    static {
        GeneratedMessageLite.registerDefaultInstance(LatLng.class, DEFAULT_INSTANCE);
    }

    public static LatLng getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setLatitude(LatLng message, double latitude) {
        message.latitude_ = latitude;
    }

    public static void setLongitude(LatLng message, double longitude) {
        message.longitude_ = longitude;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LatLng();
            case NEW_BUILDER:
                return new LatLng.LatLngBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"latitude_", "longitude_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\0\u0002\0", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LatLng.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final double getLatitude() {
        return this.latitude_;
    }

    public final double getLongitude() {
        return this.longitude_;
    }

    public static LatLng defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LatLng.LatLngBuilder newBuilder() {
        return (LatLng.LatLngBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static final class LatLngBuilder extends GeneratedMessageLite.Builder<LatLng, LatLng.LatLngBuilder> implements MessageLiteOrBuilder {
        public LatLngBuilder() {
            super(LatLng.getDefaultInstance());
        }

        public final void setLatitude(double latitude) {
            this.copyOnWrite();
            LatLng.setLatitude(this.instance, latitude);
        }

        public final void setLongitude(double longitude) {
            this.copyOnWrite();
            LatLng.setLongitude(this.instance, longitude);
        }
    }
}
