/*
 * Shows one forum thread in a list row from a ForumDataItem. The constructor inflates the item
 * layout, sizes the three small thumbnails and attaches GIF-aware listeners to every picture view.
 * bindView fills the title, description, author and read count, time and up to three pictures. One
 * or two pictures use the single big image, and three or more use a row of three thumbnails, each
 * with a play marker when that picture has a video URL. Tapping the row, the content or any
 * picture records a browse entry and opens the item's link.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.show.dataview.ShowApplaudsDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class FroumDataViewStyleNormal extends DataView<ForumDataItem> {
	@BindView(net.duohuo.core.R.id.title)
	TextView titleV;
	@BindView(R.id.click)
	TextView clickV;
	@BindView(net.duohuo.core.R.id.time)
	TextView timeV;
	@BindView(R.id.head)
	FrescoImageView headV;
	@BindView(R.id.pic_box)
	LinearLayout picBoxV;
	@BindView(R.id.pic)
	FrescoImageView bigPicV;
	@BindView(R.id.pic1)
	FrescoImageView pic1V;
	@BindView(R.id.pic2)
	FrescoImageView pic2V;
	@BindView(R.id.pic3)
	FrescoImageView pic3V;
	@BindView(R.id.video_play)
	ImageView videoPlay;
	@BindView(R.id.video_play_1)
	ImageView videoPlay1;
	@BindView(R.id.video_play_2)
	ImageView videoPlay2;
	@BindView(R.id.video_play_3)
	ImageView videoPlay3;

	@BindView(R.id.content)
	TextView contentV;


	
	Context contextV;
	MagBaseActivity activity;

	FrescoImageView[] picVs;
	ImageView[] videoPlays;

	public FroumDataViewStyleNormal(Context context) {
        super(context);
        this.contextV = context;
        // The context must be a MagBaseActivity, or this cast throws ClassCastException.
        activity = (MagBaseActivity) context;
        // The views are bound by this call, since titleV and the picture fields are used right
        // after it, so nothing that touches a bound view may move above it.
        setView(LayoutInflater.from(context).inflate(R.layout.forum_content_item,null));
        titleV.setMaxLines(5);
       setPic();
        // Index i in both arrays refers to the same picture slot, and bindView relies on that.
        picVs = new FrescoImageView[] {pic1V, pic2V, pic3V};
		videoPlays = new ImageView[] {videoPlay1, videoPlay2, videoPlay3};

    }

    int width;
    int height;
	public void setPic() {
		// Screen width less 30dp, split three ways: a 1080px display at density 3 gives (1080 -
		// 90) / 3 = 330px.
		width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30))
				/ 3;
		// Keeps a 95:68 aspect, so 330px wide gives 330 / 95 * 68 = 236.2, truncated to 236px
		// high.
		height = (int) (width / 95.0f * 68);
		layoutPic(pic1V,width,height);
		layoutPic(pic2V, width,height);
		layoutPic(pic3V, width,height);

		bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
		pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
		pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
		pic3V.setControllerListener(new GifsControllerListener(pic3V, context));

	}

	/**
	 * Applies the size both to the layout params and to the Fresco view itself.
	 */
	public void layoutPic(FrescoImageView imageView, int width, int height){
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		params.width = width;
		params.height = height;
		imageView.setWidthAndHeight(width, height);
		imageView.setLayoutParams(params);
	}
    
    @Override
    public void bindView(ForumDataItem data) {
    	List<ForumDataItem.PicsData> pic = data.getPics();


		if(!TextUtils.isEmpty(data.getDes())) {


			contentV.setMovementMethod(ShowApplaudsDataView.CustomMovementMethod.getInstance());
			contentV.setText(TextFaceUtil.parseFaceLink(data.getDes()));
			contentV.setVisibility(View.VISIBLE);
		} else {
			contentV.setVisibility(View.GONE);
		}
		// With no click value, the author name gets a zero-read label instead of a blank.
		clickV.setText(TextUtils.isEmpty(data.getClick()) ? data.getUserName() + " 0阅读" : data.getUserName() + " " + data.getClick());
		timeV.setText(data.getLastpost());
		headV.setVisibility(View.GONE);

		// Hides every thumbnail slot and play marker first, so pictures from an earlier bindView
		// call don't stay when this item has fewer; INVISIBLE keeps the filled slots at fixed
		// positions.
		for (int i = 0; i < 3; i++) {
			picVs[i].setVisibility(View.INVISIBLE);
			videoPlays[i].setVisibility(View.GONE);
		}

		
		titleV.setText(data.getTitleSpannable());
		int size = 0;
		if (pic == null || pic.size() == 0) {
			bigPicV.setVisibility(View.GONE);
			videoPlay.setVisibility(View.GONE);
			picBoxV.setVisibility(View.GONE);
		} else {
			// More than three pictures are capped at three, and the extras are never shown.
			size = pic.size() > 3 ? 3 : pic.size();
			for (int i = 0; i < size; i++) {
				// With two pictures the loop runs twice and the second pass overwrites the first,
				// so the big view ends with the second picture and its video marker.
				if (size == 1 || size == 2) {
					picBoxV.setVisibility(View.GONE);
					bigPicV.setVisibility(View.VISIBLE);
					if(TextUtils.isEmpty(pic.get(i).getVideoUrl())){
						videoPlay.setVisibility(View.GONE);
					} else {
						videoPlay.setVisibility(View.VISIBLE);
					}
					bigPicV.loadView(pic.get(i).getTburl(), R.color.image_def);
					picBoxV.setVisibility(View.GONE);
				} else {
					bigPicV.setVisibility(View.GONE);
					videoPlay.setVisibility(View.GONE);
					picBoxV.setVisibility(View.VISIBLE);
					picVs[i].setVisibility(View.VISIBLE);
					picVs[i]
							.loadView(pic.get(i).getTburl(), R.color.image_def);
					if(TextUtils.isEmpty(pic.get(i).getVideoUrl())){
						videoPlays[i].setVisibility(View.GONE);
					} else {
						videoPlays[i].setVisibility(View.VISIBLE);
					}
				}
			}
		}
    }
    
    @OnClick({R.id.thread_item_layout,R.id.pic_box,R.id.pic,R.id.pic1,R.id.pic2,R.id.pic3,R.id.content})
    public void click(View view) {
		// Clicks before any data is bound do nothing.
		if (getData() == null) {
			return;
		}
		BrowseRecords.browseRecords(getData().getTitle(), getData().getLink());
		UrlScheme.toUrl(context, getData().getLink());
    }
}
