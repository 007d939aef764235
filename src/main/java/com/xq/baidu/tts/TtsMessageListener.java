/*
 * Receives the speech engine's callbacks for each utterance and turns the start and finish of
 * synthesis and of playback into debug log lines, with errors at error level; the shared
 * utteranceId ties the lines of one utterance together. The audio data and progress callbacks do
 * nothing.
 */
package com.xq.baidu.tts;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.seldetix.xgtools.util.LogUtils;

/**
 * Speech synthesis listener for TtsTools: logs the progress of each utterance and any error.
 */
public class TtsMessageListener implements SpeechSynthesizerListener {

    @Override
    public void onSynthesizeStart(String utteranceId) {
        LogUtils.debug("tts synthesize start " + utteranceId);
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] bytes, int progress) {
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        LogUtils.debug("tts synthesize finish " + utteranceId);
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        LogUtils.debug("tts speech start " + utteranceId);
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        LogUtils.debug("tts speech finish " + utteranceId);
    }

    @Override
    public void onError(String utteranceId, SpeechError speechError) {
        // Logs the engine's error code and description beside the utterance id so a failed
        // utterance can be traced.
        LogUtils.error("tts error " + utteranceId + ": " + speechError.code + " " + speechError.description);
    }
}
