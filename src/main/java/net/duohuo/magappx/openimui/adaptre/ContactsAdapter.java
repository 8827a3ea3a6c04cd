/*
 * Turns a list of chat conversations into rows that show each partner's avatar and name, for
 * choosing where a share goes. Names come from the contact manager's cache. A missing contact is
 * fetched in the background, and the whole list is redrawn when it arrives. Tapping a row either
 * sends a local picture straight into that conversation or opens a share popup. A popup that
 * reports success finishes the hosting activity.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.ContactManager;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareToChatPopWindow;

public class ContactsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference and not copied, since getCount and getView index it directly. It must be
     * non-null and must not shrink without a notifyDataSetChanged.
     */
    private List<MagappChatConversation> conversationList;
    /**
     * Its typeText picks the tap action, and its pic holds the local file path that
     * sendShareRrcode reads.
     */
    Share share;

    public ContactsAdapter(Context context, List<MagappChatConversation> conversationList, Share share) {
        this.context = context;
        this.conversationList = conversationList;
        this.share = share;
    }

    @Override
    public int getCount() {
        return conversationList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dataview_fans_show, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MagappChatConversation conversation = conversationList.get(position);

        // Conversation type 2 is looked up as contact type 2, and every other type as 1. The fetch
        // below uses the same mapping.
        Contact fans = MagappChatCore.getInstance().getContactManager().getContact(conversation.getConversation().conversationId, conversation.getConversationType() == 2 ? 2 : 1);
        if (fans == null) {
            // Until the fetch succeeds, the row shows an empty avatar path and the raw
            // conversation id as its name. Success redraws all rows, so this lookup runs again;
            // failure leaves the placeholders.
            MagappChatCore.getInstance().getContactManager().fetchContact(conversation.getConversation().conversationId,
                    conversation.getConversationType() == 2 ? 2 : 1, new ContactManager.FetchContactCallback() {
                        @Override
                        public void onSuccess() {
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure() {
                        }
                    });
        }
        viewHolder.friendFansAvatar.loadView(fans == null ? "" : fans.head, R.color.image_def, true);
        viewHolder.friendFansName.setText(fans == null ? conversation.getConversation().conversationId : fans.showName);

        // A new listener is set on every bind, so a recycled row always acts on the conversation
        // it currently shows.
        viewHolder.fansItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("shareRrcode".equals(share.typeText)) {
                    sendShareRrcode(conversation);
                    return;
                }
                ShareToChatPopWindow shareToChatPopWindow = new ShareToChatPopWindow(context, share, conversation);
                // The context passed to the constructor must be an Activity, or this cast and the
                // one in sendSucess throw.
                shareToChatPopWindow.show((Activity) context);
                shareToChatPopWindow.setmSendShareCallback(new ShareToChatPopWindow.SendShareCallback() {
                    @Override
                    public void sendSucess() {
                        Activity activity = ((Activity) context);
                        activity.finish();
                    }
                });
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.level)
        SimpleDraweeView levelV;
        @BindView(R.id.friend_fans_avatar)
        FrescoImageView friendFansAvatar;
        @BindView(R.id.friend_fans_name)
        TextView friendFansName;
        @BindView(R.id.fans_item)
        View fansItem;

        ViewHolder(View view) {
            // bind finds ContactsAdapter$ViewHolder_ViewBinding and fills the four fields. A row
            // layout missing any of their ids throws here.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Scales the picture at share.pic, corrects its EXIF rotation, writes it to a new file and
     * sends it as an image message. A toast is shown on send success or failure.
     */
    public void sendShareRrcode(MagappChatConversation conversation) {
        String path = share.pic;
        // The suffix is appended to the whole path, so /a/b.jpg becomes /a/b.jpgtemp.jpg beside
        // the source.
        String picPath = path + "temp.jpg";
        File sourceFile = new File(path);
        try {
            FileInputStream input = new FileInputStream(sourceFile);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the header is decoded, which fills outWidth and outHeight without allocating
            // pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(input, null, options);
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            // limit the image to 1028 px, on the width for very narrow or wide images, otherwise on the height
            float aspectRatio = (float) imageWidth / (float) imageHeight;
            // For example, 4000x3000 gives 1.33, takes the width branch and becomes 1028x771.
            // 3000x4000 gives 0.75 and becomes 771x1028. A square gives exactly 1.0 and goes by
            // height. 500x2000 gives 0.25 and keeps its full size because its width is under 1028.
            if (aspectRatio < 0.28 || (aspectRatio > 1.f && aspectRatio < 3.5)) {
                if (imageWidth > 1028) {
                    imageHeight = (int) (1028f * ((float) imageHeight / (float) imageWidth));
                    imageWidth = 1028;
                }
            } else {
                if (imageHeight > 1028) {
                    imageWidth = (int) (1028f * aspectRatio);
                    imageHeight = 1028;
                }
            }
            Bitmap bitmap = PhotoUtil.getLocalImage(new File(path), imageWidth, imageHeight);
            // The bitmap is scaled to the computed size first, then turned by the EXIF angle read
            // from the source file.
            bitmap = ImageUtil.zoomBitmap(bitmap, imageWidth, imageHeight);
            int rotation = ImageUtil.getExifOrientation(path);
            Bitmap rotated = ImageUtil.rotateBitmap(rotation, bitmap);
            File resultFile = new File(picPath);
            PhotoUtil.compressImage(rotated, resultFile, 90);
            conversation.sendMessage(conversation.getMessageCreater().createImageMessage(resultFile, imageWidth, imageHeight),
                    new MagappChatConversation.OnSendCallback() {
                        @Override
                        public void onSucess() {
                            Ioc.get(IDialog.class).showToastShort(context, "分享成功");
                        }

                        @Override
                        public void onFail() {
                            Ioc.get(IDialog.class).showToastShort(context, "分享失败");
                        }
                    });
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
