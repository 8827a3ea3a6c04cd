/*
 * ContactManager keeps a memory cache in front of the Contact table, holding the display name and
 * head picture for users and groups. getContact reads the map first and falls back to the
 * database. updateContact saves a contact when it is new or its name or head has changed.
 * fetchContact loads a user or group from the server and passes the result to updateContact before
 * it calls the callback.
 */
package net.duohuo.magapp.chat.contact;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.database.DbUtil;

/**
 * @描述 聊天用户信息管理类
 */
public class ContactManager {
	/**
	 * The key is contactId with "MAGAPPGROUP" in front when contactType is 2, and the bare id
	 * otherwise. Group "7" is stored as "MAGAPPGROUP7" and user "7" as "7". All types other than 2
	 * share the bare key.
	 */
	HashMap<String, Contact> contactMap=new HashMap<>();

	/**
	 * A hit returns the cached object with no query. On a miss the row is cached only when it
	 * exists, so an unknown id queries the database again on every call.
	 */
	public Contact getContact(String contactId,int contactType){
		if(contactMap.containsKey((contactType==2?"MAGAPPGROUP":"")+contactId)){
			return contactMap.get((contactType==2?"MAGAPPGROUP":"")+contactId);
		}else{
			Contact contact=getContactFromDb(contactId,contactType);
			if(null!=contact){
				contactMap.put((contactType==2?"MAGAPPGROUP":"")+contactId, contact);
			}
			return contact;
		}
	}
	
	private Contact getContactFromDb(String contactId,int contactType){
		Contact contact=DbUtil.getInstance().getDb().queryFrist(Contact.class, "contactId=? and contactType=?", contactId,contactType);
		return contact;
	}
	
	/**
	 * @描述 名称或头像变化时更新联系人
	 */
	public void updateContact(String contactId,int contactType,String name,String head){
		// All three values must be non-empty, so a name with no head picture is never stored.
		if(TextUtils.isEmpty(contactId)||TextUtils.isEmpty(name)||TextUtils.isEmpty(head)){
			return ;
		}
		Contact contact =getContact(contactId, contactType);
		if(contact==null){
			contact=new Contact();
			contact.contactId=contactId;
			contact.contactType=contactType;
			contact.showName=name;
			contact.head=head;
			DbUtil.getInstance().getDb().save(contact);
			contactMap.put((contactType==2?"MAGAPPGROUP":"")+contactId,contact);
		}else{
			 // A save happens only when the head or the name differs from the stored one, which
			 // keeps repeated fetches of the same data from writing again.
			 if(!head.equals(contact.head)||!name.equals(contact.showName)){
				contact.showName=name;
				contact.head=head;
				DbUtil.getInstance().getDb().save(contact);
				contactMap.put((contactType==2?"MAGAPPGROUP":"")+contactId,contact);
			}
		}
	}
	
	/**
	 * 获取用户信息后 保存到联系人
	 * @param userid
	 * @param contactType
	 * @param contactCallback
	 */
	public void fetchContact(final String userid,final int contactType,final FetchContactCallback contactCallback){
		// Type 2 goes to the group endpoint with a groupid. All other types go to the user
		// endpoint.
		if (contactType==2) {
			Net net = Net.url("https://app.host.example/mag/easemob/ChatGroups/getChatGroupPic");
			net.showProgress(false);
			net.param("groupid", userid);
			net.get(new Task<Result>() {
				@Override
				public void onResult(Result res) {
					if(res.success()){
						JSONArray array = res.getList();
						// Only the first element of the returned list is read.
						JSONObject groupJson=SafeJsonUtil.getJSONObjectFromArray(array, 0);
						String name=SafeJsonUtil.getString(groupJson, "name");
						String heade=SafeJsonUtil.getString(groupJson, "pic");
						if(!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(heade)){
							// onSuccess runs only when both name and pic are non-empty. A failed
							// request or an empty field calls neither callback method.
							updateContact(userid,2, name, heade);
							contactCallback.onSuccess();
						}
					}
				}
			});
		}else {
			Net net = Net.url("https://app.host.example/mag/user/v1/User/LoadUsers");
			// The user_prefix is stripped from the id for the request. The contact is still saved
			// under the full userid, so cache keys keep the prefix.
			net.param("user_ids", userid.replace(MagappChatCore.user_prefix, ""));
			net.get(new Task<Result>() {
				@Override
				public void onResult(Result res) {
					if(res.success()){
						JSONArray array = res.getList();
						JSONObject user=SafeJsonUtil.getJSONObjectFromArray(array, 0);
						String name=SafeJsonUtil.getString(user, "name");
						String heade=SafeJsonUtil.getString(user, "head");
						if(!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(heade)){
							// The contact is saved as type 1 whatever non-2 type the caller
							// passed.
							ContactManager.this.updateContact(userid,1, name, heade);
							contactCallback.onSuccess();
						}
					}
				}
			});
		}
	}
	
	public interface FetchContactCallback{
		void onSuccess();
		void onFailure();
	}
}
