/*
 * Shows one chat group as a list row, with the avatar from the bean's thumbnail URL and the group
 * name. When the row is tapped and a Share object is stored under "shareInfo", it sends that share
 * into the group's conversation. The tap first looks up or creates the conversation for the group
 * id. Then it either sends a resized local image directly (typeText "shareRrcode") or hands the
 * share to ShareToChatPopWindow, whose success callback finishes the hosting Activity. bindView
 * also records the group name against its id in SharedPreferencesUtil on every bind.
 */
package net.duohuo.magappx.openimui.group.dataview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileInputStream;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.chat.bean.GroupListBean;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareToChatPopWindow;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class GroupListMemberDataView extends DataView<GroupListBean> {

    @BindView(R.id.group_avatar)
    SimpleDraweeView groupAvatar;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.group_list_layout)
    LinearLayout groupListLayout;
    /**
     * Filled from "shareInfo" on each tap and then read by sendShareRrcode, so that method depends
     * on onClick having set it first.
     */
    Share share;

    public GroupListMemberDataView(Context context) {
        super(context);
        // The layout is inflated with a null parent, so the root's layout params are not resolved
        // against any container; setView hands the root to DataView.
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_group_list, null);
        setView(view);
    }

    @Override
    public void bindView(GroupListBean groupListBean) {
        groupAvatar.setImageURI(groupListBean.getPic_tburl());
        groupName.setText(groupListBean.getGroupName());
        // Caches the name per group id so other code can look it up by id; the write repeats on
        // every bind.
        Ioc.get(SharedPreferencesUtil.class).setGroupName(groupListBean.getGroupId(), groupListBean.getGroupName());
    }

    @OnClick(R.id.group_list_layout)
    public void onClick(View view) {
        share = ((Share) get("shareInfo"));
        // With no share stored the tap does nothing.
        if (share != null) {
            // The conversation is looked up by group id and created when absent (second argument
            // 2), before either send path runs.
            MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(getData().getGroupId(), 2);
            // The "shareRrcode" type skips the confirmation window and sends share.pic as an image
            // at once; the return keeps the popup from also opening.
            if ("shareRrcode".equals(share.typeText)) {
                sendShareRrcode(conversation);
                return;
            }
            ShareToChatPopWindow pop = new ShareToChatPopWindow(getContext(), share, conversation);
            // The cast requires this view's Context to be an Activity; the success callback
            // finishes that same Activity.
            pop.show((Activity) getContext());
            pop.setmSendShareCallback(new ShareToChatPopWindow.SendShareCallback() {
                @Override
                public void sendSucess() {
                    ((Activity) context).finish();
                }
            });
        }

    }

    /**
     * Sends the local image at share.pic as an image message after capping one side at 1028 px,
     * applying EXIF rotation and writing a JPEG at quality 90 to the source path plus "temp.jpg".
     * Any exception while decoding, scaling or writing ends the method with no message sent and no
     * toast shown.
     */
    public void sendShareRrcode(final MagappChatConversation conversation) {
        String path = share.pic;
        String out_path = path + "temp.jpg";
        File file = new File(path);
        try {
            FileInputStream fs = new FileInputStream(file);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // 设置仅解码原始图片的边缘，可以极大减少内存消耗，属于图片解码优化
            opts.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and bmp is null;
            // bmp is reassigned below.
            Bitmap bmp = BitmapFactory.decodeStream(fs, null, opts);
            int outWitdh = opts.outWidth;
            int outHeight = opts.outHeight;
            float ratio = (float) outWitdh / outHeight;
            // The ratio decides which side is capped at 1028. Very tall images (below 0.28) and
            // wide ones (between 1 and 3.5) cap the width, and all others cap the height. Example:
            // 2000x1000 gives ratio 2.0, so width becomes 1028 and height 1000/2000*1028 = 514.
            // 1000x2000 gives 0.5, so height becomes 1028 and width 1028*0.5 = 514.
            if (ratio < 0.28 || (ratio > 1 && ratio < 3.5)) {
                if (outWitdh > 1028) {
                    outHeight = (int) ((float) outHeight / outWitdh * 1028);
                    outWitdh = 1028;
                }
            } else {
                if (outHeight > 1028) {
                    outHeight = 1028;
                    outWitdh = (int) (outHeight * ratio);
                }
            }
            // The file is loaded at the computed size and then zoomed to that same width and
            // height, which are also the dimensions later passed to createImageMessage.
            bmp = PhotoUtil.getLocalImage(new File(path), outWitdh, outHeight);
            bmp = ImageUtil.zoomBitmap(bmp, outWitdh, outHeight);
            // Rotation is read from the file's EXIF orientation and applied after scaling.
            int degree = ImageUtil.getExifOrientation(path);
            bmp = ImageUtil.rotateBitmap(degree, bmp);
            File outFile = new File(out_path);
            PhotoUtil.compressImage(bmp, outFile, 90);
            // The send result is shown only as a short toast on the view's Context; nothing else
            // reacts to success or failure.
            conversation.sendMessage(conversation.getMessageCreater().createImageMessage(outFile,
                    outWitdh, outHeight), new MagappChatConversation.OnSendCallback() {
                @Override
                public void onSucess() {
                    Ioc.get(IDialog.class).showToastShort(getContext(), "分享成功");
                }

                @Override
                public void onFail() {
                    Ioc.get(IDialog.class).showToastShort(getContext(), "分享失败");
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
