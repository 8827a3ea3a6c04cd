/*
 * Edits a long post as one title box and a column of alternating text boxes and pictures inside
 * richContentBox, which is the only store of the content. richContent() rebuilds the block list
 * from its children whenever the code posts, saves a draft or checks for emptiness. onCreate
 * restores blocks from predata, addText and addPic append views, and onActivityResult feeds in
 * compressed pictures and topic or @ names at the cursor of currentText. post() checks the title,
 * pending uploads and canPost before sending. A failed send and a confirmed exit both go through
 * saveDraft.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.LayoutChangeLayout;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.common.view.RichContentEditBox;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Editor of a long post in circle "circleId": a title and blocks of text, each followed by the
 * pictures added after it (compressed, then uploaded at once). It starts from "predata" and offers
 * to keep a draft when left.
 */
@SchemeName("longcontentPost")
public class LongContentPostAcitivity extends MagBaseActivity {
    /**
     * Request codes that onActivityResult uses to tell the picture picker, topic search and @
     * picker results apart.
     */
    static final int REQUEST_PIC = 4098;
    static final int REQUEST_TOPIC = 0x1005;
    static final int REQUEST_AT = 0x1006;

    @Extra
    String circleId;
    @Extra
    String title;
    @Extra
    String topicTitle;
    @Extra
    String predata;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.comment_bar)
    LayoutChangeLayout commentBar;
    @BindView(R.id.facelayout)
    FaceLayout facelayout;
    @BindView(R.id.rich_content_box)
    RichContentEditBox richContentBox;
    @BindView(R.id.arrow)
    ImageView arrowV;
    @BindView(R.id.sort_box)
    LinearLayout sortBox;
    @BindView(R.id.show_toast)
    TextView showToastV;
    @BindView(R.id.topic)
    View topicV;
    @BindView(R.id.blank)
    View typeLineV;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.grey_dark)
    int grey_dark;

    /**
     * The box that faces, topic names and @ names go into. It is set to each new box and to
     * whichever box gains focus.
     */
    EditText currentText;

    /**
     * Blocks a second send while one is in flight. It is cleared before the request and set again
     * in the callback, whether the send succeeds or fails.
     */
    boolean canPost = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.long_content_post_activity);
        setTitle(title);
        // predata has the same shape saveDraft writes, with "title" and "richContent", so a draft
        // reopens as it was left.
        JSONObject data = TextUtils.isEmpty(predata) ? null : JSONObject.parseObject(predata);
        JSONArray richContent = data == null ? null : data.getJSONArray("richContent");
        if (data != null) {
            titleV.setText(data.getString("title"));
        }
        // addPic always appends an empty text box after its picture, so a block that follows
        // pictures fills that box instead of adding a new one. Trace: [{a,[p]},{b,[]}] runs
        // addText("a"), then addPic(p) with its empty box, then that box gets "b". That gives
        // three views, exactly as saved.
        boolean afterPic = false;
        for (int i = 0; richContent != null && i < richContent.size(); i++) {
            JSONObject block = richContent.getJSONObject(i);
            if (afterPic) {
                currentText.setText(block.getString("content"));
            } else {
                addText(block.getString("content"));
            }
            afterPic = false;
            JSONArray pics = block.getJSONArray("pic");
            for (int j = 0; pics != null && j < pics.size(); j++) {
                // Restored pictures go through addPic, so they are shown from the stored local
                // path and their upload starts again.
                addPic(new File(pics.getJSONObject(j).getString("url")));
                afterPic = true;
            }
        }
        // A new post starts with one text box, holding "#topicTitle#" when a topic was passed in.
        if (richContent == null || richContent.isEmpty()) {
            addText(TextUtils.isEmpty(topicTitle) ? "" : "#" + topicTitle + "#");
        }
        getNavigator().setActionText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });
    }

    /**
     * Appends a text box and makes it current at once, so the next picture goes after it and the
     * next insert goes into it. The focus listener moves currentText back when the user taps an
     * earlier box.
     */
    void addText(String text) {
        final EditText editText = new EditText(this);
        editText.setText(text);
        editText.setHint("正文");
        editText.setBackgroundColor(white);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    currentText = editText;
                    facelayout.bindContentView(editText);
                }
            }
        });
        richContentBox.addView(editText);
        currentText = editText;
        facelayout.bindContentView(editText);
    }

    /**
     * The picked picture is compressed, shown and uploaded; a new text block follows it.
     */
    void addPic(File file) {
        FrescoImageView picV = new FrescoImageView(this);
        // The picture spans the display less 20dp at a 4:3 ratio. On a 1080px screen at density 3
        // that is 1020 by 765.
        int width = IUtil.getDisplayWidth() - IUtil.dip2px(this, 20);
        picV.setWidthAndHeight(width, width * 3 / 4);
        richContentBox.addView(picV, new ViewGroup.LayoutParams(width, width * 3 / 4));
        picV.loadView("file://" + file.getAbsolutePath(), R.color.image_def);
        RichContent.Pic pic = new RichContent.Pic();
        pic.url = file.getAbsolutePath();
        pic.view = picV;
        // The Pic rides on the view's tag, which is how richContent() and picsUploaded() find it
        // later. This class only reads its aid and isUpload.
        picV.setTag(pic);
        FileUploaderUtil.getFileUploader("1").uploadPic(pic);
        // The empty box after each picture keeps richContent()'s rule that every picture follows
        // some text, and it gives the user a place to type below the picture.
        addText("");
    }

    /**
     * The blocks as the post (and draft) hold them: each text with the pictures after it.
     */
    JSONArray richContent() {
        JSONArray blocks = new JSONArray();
        JSONObject block = null;
        // Each EditText opens a new block and each picture child joins the block before it.
        // Children [text a, pic 1, text "", pic 2, text b] give [{a,[1]},{"",[2]},{b,[]}]. A
        // picture before any text would be skipped, but onCreate always adds a text box first.
        for (int i = 0; i < richContentBox.getChildCount(); i++) {
            View child = richContentBox.getChildAt(i);
            if (child instanceof EditText) {
                block = new JSONObject();
                block.put("content", ((EditText) child).getText().toString());
                block.put("pic", new JSONArray());
                blocks.add(block);
            } else if (block != null) {
                RichContent.Pic pic = (RichContent.Pic) child.getTag();
                JSONObject picJo = new JSONObject();
                picJo.put("url", pic.url);
                picJo.put("aid", pic.aid);
                picJo.put("isUpload", pic.isUpload);
                block.getJSONArray("pic").add(picJo);
            }
        }
        return blocks;
    }

    /**
     * Any picture whose isUpload is still false holds back post(), however many pictures are done.
     */
    boolean picsUploaded() {
        for (int i = 0; i < richContentBox.getChildCount(); i++) {
            Object tag = richContentBox.getChildAt(i).getTag();
            if (tag instanceof RichContent.Pic && !((RichContent.Pic) tag).isUpload) {
                return false;
            }
        }
        return true;
    }

    void post() {
        // The checks run in order (title, then uploads, then canPost), so both toasts still show
        // while a send is running.
        if (TextUtils.isEmpty(titleV.getText().toString().trim())) {
            Ioc.get(IDialog.class).showToastShort(this, "请填写标题");
            return;
        }
        if (!picsUploaded()) {
            Ioc.get(IDialog.class).showToastShort(this, "图片上传中…请稍后");
            return;
        }
        if (!canPost) {
            return;
        }
        canPost = false;
        Net net = Net.url(API.Show.show_post);
        net.param("circle_id", circleId);
        net.param("title", titleV.getText().toString());
        net.param("rich_content", richContent().toJSONString());
        // The list row shows the text and, in its long-post box, the title.
        StringBuilder text = new StringBuilder();
        // Block texts are joined with no separator, so blocks "a" and "b" send "ab". Pictures
        // travel only inside rich_content.
        for (Object block : richContent()) {
            text.append(((JSONObject) block).getString("content"));
        }
        net.param("content", text.toString());
        net.param("is_long_content", 1);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                canPost = true;
                Ioc.get(IDialog.class).showToastShort(getActivity(), result.success() ? "发布成功" : result.msg());
                if (result.success()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A post that can't be sent is kept as a draft.
                    saveDraft();
                }
            }
        });
    }

    void saveDraft() {
        JSONObject draft = new JSONObject();
        draft.put("title", titleV.getText().toString());
        draft.put("richContent", richContent());
        // Stores exactly what onCreate reads back from predata, a title plus the richContent
        // blocks. The draft id comes from the "draftid" extra, or -1 when there is none.
        PostHelper.saveDraft(PostHelper.ForumType.LongContent, draft, circleId, null, title, getIntent().getLongExtra("draftid", -1));
    }

    @OnClick(R.id.topic)
    public void toTopicSelect(View view) {
        UrlSchemeProxy.search_topic(this).circle_id(circleId).goForResult(REQUEST_TOPIC);
    }

    @OnClick(R.id.addContent)
    public void addRichContent() {
        startActivityForResult(new Intent(this, PicPickAlbumActivity.class), REQUEST_PIC);
    }

    @OnClick(R.id.at)
    public void onAt() {
        UrlSchemeProxy.atFans(this).goForResult(REQUEST_AT);
    }

    @OnClick(R.id.face)
    public void onFace(View view) {
        if (facelayout.isShow()) {
            facelayout.hide();
        } else {
            facelayout.show();
            IUtil.hideSoftInput(currentText);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TOPIC) {
            // Both inserts go at the cursor of the box that was focused or created last. No result
            // is used unless resultCode is RESULT_OK.
            currentText.getText().insert(currentText.getSelectionStart(), data.getStringExtra("name"));
        } else if (requestCode == REQUEST_AT) {
            currentText.getText().insert(currentText.getSelectionStart(), "@" + data.getStringExtra("name") + " ");
        } else if (requestCode == REQUEST_PIC) {
            // "result" holds a JSON array of file paths. Each is compressed into the cache dir,
            // and ignoreBy(100) and the filter let small files and GIFs through as they are. Each
            // picture is added when its own compression finishes, so one failure only drops that
            // picture with a toast.
            JSONArray paths = JSONArray.parseArray(data.getStringExtra("result"));
            for (int i = 0; paths != null && i < paths.size(); i++) {
                Luban.with(this).load(paths.getString(i)).ignoreBy(100).setCompressQuality(Ioc.get(SiteConfig.class).getPicCompressRatio())
                        .setTargetDir(FileUtil.getCacheDir().getAbsolutePath()).filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !path.toLowerCase().endsWith(".gif");
                    }
                }).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        addPic(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Ioc.get(IDialog.class).showToastShort(getActivity(), "图片处理失败");
                    }
                }).launch();
            }
        }
    }

    /**
     * True when every block has empty text and no pictures. Whitespace counts as text, since
     * nothing is trimmed here.
     */
    private boolean blocksEmpty() {
        for (Object block : richContent()) {
            JSONObject jo = (JSONObject) block;
            if (!jo.getString("content").isEmpty() || !jo.getJSONArray("pic").isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Leaving with a title, text or pictures offers to keep it as a draft.
     */
    @OnClick(R.id.navi_back)
    public void naviBackClick() {
        // Unlike post(), the title is not trimmed here, so a title of only spaces still brings up
        // the draft prompt.
        if (TextUtils.isEmpty(titleV.getText()) && blocksEmpty()) {
            finish();
            return;
        }
        Ioc.get(IDialog.class).showDialog(this, "提示", "是否保存草稿？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Only the choice -1 saves the draft, and any choice closes the screen.
                if (which == -1) {
                    saveDraft();
                }
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same draft prompt as the bar's back button.
        naviBackClick();
    }
}
