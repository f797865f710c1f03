/*
 * Use case that sends the given content string as a feedback message flagged as having an image.
 * It builds a Chat record, sends it with FeedbackUtil to the configured receiving address or a
 * fallback, and reports success. Empty content ends the task without any callback.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.domain.task;

import android.text.TextUtils;

import com.meitu.library.application.BaseApplication;
import com.meitu.template.bean.Chat;
import com.meitu.template.feedback.util.FeedbackUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;

public class PrefetchTask extends UseCase<PrefetchTask.RequestValues,PrefetchTask.PrefetchResult>{

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // AdSnapshotManager passes its snapshot path here, which is null before a snapshot is
        // saved, so this guard makes prefetch do nothing in that state.
        if(TextUtils.isEmpty(requestValues.getContent())){
            return;
        }
        String receivceEmail = FeedbackUtil.getReceiveEmail(BaseApplication.getApplication());
        if(TextUtils.isEmpty(receivceEmail)){
            // Falls back to DEFAULT_EMAIL when no receiving address is configured.
            receivceEmail = RequestValues.DEFAULT_EMAIL;
        }
        Chat chat = new Chat();
        chat.setRole(0);
        chat.setTime("");
        chat.setId(0.0f);
        chat.setChatFail(false);
        chat.setHasimg(1);
        chat.setContent(requestValues.getContent());
        chat.setUploadState(0);
        FeedbackUtil.sendFeedback(BaseApplication.getApplication(),
                requestValues.getContent(),
                receivceEmail,
                chat);
        // Success is reported as soon as sendFeedback returns; no result of the send is checked.
        getCallback().onSuccess(new PrefetchResult());
    }

    public static class RequestValues implements UseCase.RequestValues{

        private static final String DEFAULT_EMAIL = "support@feedback.example";

        private String content;

        public RequestValues(String content){
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    public static class PrefetchResult implements UseCase.ResponseValues{}
}
