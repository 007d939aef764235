/*
 * Speaks a text aloud through Baidu's online speech synthesizer.
 */
package com.xq.baidu.tts;

import android.content.Context;
import android.media.AudioManager;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;

public class TtsTools {

    /**
     * One static listener is registered by every call, so all synthesis callbacks go to this
     * single object.
     */
    public  static TtsMessageListener messageListener=new TtsMessageListener();

    public static void playText(Context mContext,String textToSpeech){
        // Each call re-applies the context, listener, credentials and online init and auth before
        // speaking.
        SpeechSynthesizer speechSynthesizer = SpeechSynthesizer.getInstance();
        speechSynthesizer.setContext(mContext);
        speechSynthesizer.setSpeechSynthesizerListener(messageListener);
        String appId="YOUR_APP_ID";
        String appKey="YOUR_API_KEY";
        // setApiKey的第二个参数是secretKey
        String secretKey= "YOUR_SECRET_KEY";
        speechSynthesizer.setApiKey(appKey, secretKey);
        speechSynthesizer.setAppId(appId);
        speechSynthesizer.initTts(TtsMode.ONLINE);
        speechSynthesizer.auth(TtsMode.ONLINE);
        // STREAM_RING makes loudness follow the device's ringer volume, not media volume.
        speechSynthesizer.setAudioStreamType(AudioManager.STREAM_RING);
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        // 设置合成的语速
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "6");
        // 设置合成的音量
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "15");
        // Progress and errors are reported through the listener registered above.
        speechSynthesizer.speak(textToSpeech);


    }



}
