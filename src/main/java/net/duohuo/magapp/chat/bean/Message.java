/*
 * Message is one stored chat message: each @Column field is a database column with pkId as the
 * primary key, and the static constants are the integer codes written into its fields. The codes
 * form three sets: negative status codes, send states, and body types.
 */
package net.duohuo.magapp.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity
public class Message {
	

	@Column(pk = true)
	public Long pkId;

	@Column
	public int msg_typ;

	@Column
	public int body_type;

	@Column
	public String from_user_id;

	@Column
	public String to_user_id;

	@Column
	public String time_stamp;

	@Column
	public String content;
	
	@Column
	public int msgState;//消息发送状态
	
	@Column
	public String msgId;//消息id(用户确认消息发送服务器成功)
	
	@Column
	public String extra;//消息扩展信息
	
	
	@Column
	public String conversationid;
	@Column
	public boolean hasSend;
	
	@Column
	public boolean isRead;
	
	/**
	 * The negative codes run from -1 to -8. SEND_FAIL below also uses -1, so a bare -1 matches
	 * both USER_CLOSE and SEND_FAIL.
	 */
	public static final int USER_CLOSE=-1;//用户被关闭
	public static final int USER_BLACK=-2;//用户被拉黑
	public static final int GROUP_USER_BLACK=-3;//用户被群拉黑
	public static final int GROUP_CLOSE=-4;//群被关闭
	public static final int REDPACK_RECEIVED=-5;//红包被领取
	public static final int CARD_RECEIVED=-6;//名片被保存
	public static final int TRIBE_NOTICE=-7;//来自群的系统消息
	public static final int GROUP_USER_Remove=-8;//用户被移除群
	
	
	public static final int SENDING = 0;  // 消息发送中
	public static final int SEND_FAIL = -1; // 消息发送失败
	public static final int SEND_SUCCESS = 1; // 消息已发送
	
	public static final int MSG=1;//普通消息
	
	/**
	 * Welcome is 30 and sits outside the 1 to 11 run of the other body types, and 404 marks a body
	 * type that is not supported.
	 */
	public static final int BOSY_TYPE_WELCOME=30;//群欢迎
	public static final int BODY_TYPE_TEXT=1;//文本类型
	public static final int BODY_TYPE_AT=2;//@类型
	public static final int BODY_TYPE_IMG=3;//图片类型
	public static final int BODY_TYPE_LOCATION=4;//地图
	public static final int BODY_TYPE_VOICE=5;//声音类型
	public static final int BODY_TYPE_VIDEO=6;//视频类型	
	public static final int BODY_TYPE_RED_PACKET=7;//红包
	public static final int BODY_TYPE_CARD=8;//名片类型
	public static final int BODY_TYPE_SHARE=9;//分享消息类型
	public static final int BODY_TYPE_SYSTEM=10;//系统消息
	public static final int BODY_TYPE_GIFT=11;//礼物消息
	
	public static final int BODY_TYPE_UNSUPPORT=404;//不支持的消息类型

}
