package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.RichContent;

/**
 * Quick comment box over the calling screen; the written comment goes to the static callBack set
 * by the caller, then the box closes.
 */
@SchemeName("quickcomment")
public class CommentPostWindow extends MagBaseActivity {

    public interface CommentCallBack {
        void onCommentSuccess(String content, String pic, String users, int uploadType, RichContent.Pic picVideo);
    }

    public static CommentCallBack callBack;

    @Extra
    String hint;
    @Extra(def = "1")
    String uploadType;
    @BindView(R.id.content)
    EditText contentV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.comment_post_window);
        contentV.setHint(hint);
    }

    @OnClick(R.id.send)
    public void sendClick() {
        String content = contentV.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (callBack != null) {
            callBack.onCommentSuccess(content, null, null, Integer.parseInt(uploadType), null);
        }
        finish();
    }

    @OnClick(R.id.blank)
    public void blankClick() {
        finish();
    }
}
