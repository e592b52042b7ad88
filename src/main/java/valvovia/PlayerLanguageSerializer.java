package valvovia;

public final class PlayerLanguageSerializer implements GeneratedSerializer {

    public static final PlayerLanguageSerializer INSTANCE = new PlayerLanguageSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.playerconfig.PlayerLanguageApi", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.k("language", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.a};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.d(serialDescriptor);
        String language = null;
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            int index = compositeDecoder.n(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    ThrowHelper.throwUnknownField(index);
                    return null;
                }
                language = compositeDecoder.u(serialDescriptor, 0);
                seenMask = 1;
            }
        }
        compositeDecoder.f(serialDescriptor);
        return new PlayerLanguage(seenMask, language);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PlayerLanguage self = (PlayerLanguage) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.d(serialDescriptor);
        compositeEncoder.x(serialDescriptor, 0, self.language);
        compositeEncoder.f(serialDescriptor);
    }
}
