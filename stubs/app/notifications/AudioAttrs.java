/*
 * Stand-in for the AndroidX media helper that builds audio attributes (AudioAttributesCompat's
 * builder steps as static calls). Each step hands on to the framework's AudioAttributes.Builder.
 */
package app.notifications;

import android.media.AudioAttributes;

public final class AudioAttrs {
    private AudioAttrs() {
    }

    public static AudioAttributes.Builder newBuilder() {
        return new AudioAttributes.Builder();
    }

    /** Usage, content type and flags follow from a legacy stream type such as STREAM_ALARM (4). */
    public static AudioAttributes.Builder setLegacyStreamType(AudioAttributes.Builder builder, int streamType) {
        return builder.setLegacyStreamType(streamType);
    }

    public static AudioAttributes.Builder setUsage(AudioAttributes.Builder builder, int usage) {
        return builder.setUsage(usage);
    }

    public static AudioAttributes build(AudioAttributes.Builder builder) {
        return builder.build();
    }
}
