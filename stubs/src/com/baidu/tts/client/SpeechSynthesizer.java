// Stand-in for the Baidu TTS SDK (not served by Maven Central): no speech service here; it takes
// the settings and makes no sound.
package com.baidu.tts.client;

import android.content.Context;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_VOLUME = "vol";

    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
    }

    public void setApiKey(String apiKey, String secretKey) {
    }

    public void setAppId(String appId) {
    }

    public void initTts(TtsMode mode) {
    }

    public void auth(TtsMode mode) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setParam(String key, String value) {
    }

    public void speak(String text) {
    }
}
