// Stand-in for the Baidu TTS SDK (not served by Maven Central): synthesis modes.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE
}
