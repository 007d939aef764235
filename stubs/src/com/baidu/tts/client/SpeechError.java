// Stand-in for the Baidu TTS SDK (not served by Maven Central): what went wrong with an utterance.
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;
}
