/*
 * Holds the site's settings as public fields persisted by Preference. refresh fetches the config
 * without a progress dialog. On a successful answer with data it copies each value whose key
 * matches a declared field name, converted to that field's generic type, and then commits. Fields
 * absent from the answer keep their stored values.
 */
package net.duohuo.magappx;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.util.List;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.Preference;

/**
 * The site's settings from the config endpoint (API.Common.config), kept as a Preference so the
 * last ones are at hand on the next launch. refresh() asks the server again and overwrites the
 * fields the answer's data holds, named as here.
 */
public class SiteConfig extends Preference {

    public String pay_column_domain;
    public String virtual_currency_recharge_url;
    public String countryCode;
    public String post_config;
    public String jump_to_circle;
    public String jump_to_forum;
    public String global_is_open_senior_shoot;
    public String share_task_rule_link;
    public String is_open_share_task;
    public String mag_shop_coupon_url;
    public String groupOpenUserCreate;
    public String global_pswd_tip;
    public String user_is_open_big_pic;
    public String global_is_open_share_red_packet;
    public String seekUrl;
    public String seekExp;
    public String helpUrl;
    public String signin;
    public String homeEep;
    public String appInfo;
    public int is_open_index_multi_column;
    /**
     * 0 until the site sends a value; read it through getPicCompressRatio.
     */
    public int pic_compress_ratio;
    public String local_circle_wap_url;
    public String find_wap_url;
    public String community_wap_url;
    /**
     * The list fields arrive as JSON arrays and are converted by getObject using the field's
     * generic type.
     */
    public List<String> domainWhite;
    public List<String> domainCooperation;
    public String global_thread_regular_expression;
    public String global_circle_regular_expression;
    public String registAble;
    public String unregistAbleTips;
    public String wxLoginAble;
    public String qqLoginAble;
    public String qqWapLoginAble;
    public String smsLoginAble;
    public String isShowLoginCode;
    public String isShowRegistCode;
    public int isOpenMoreData;
    public String open_invite_register;
    public String global_invite_register_tip;
    public String register_invite_code_required;
    public boolean isOpenMyTag;
    public boolean isOpenCert;
    public int videoSize;
    public String videoWatermark;
    public String picWatermark;
    public String qiNiuWatermark;
    public String ossWatermark;
    public String qiniuUrl;
    public String ossUrl;
    public JSONObject tabcontent;

    /**
     * JPEG quality for compressing pictures before upload; 60 when the site sets none.
     */
    public int getPicCompressRatio() {
        // For example, 0 or a negative value gives 60, and 80 gives 80.
        return pic_compress_ratio > 0 ? pic_compress_ratio : 60;
    }

    public void refresh() {
        // showProgress(false) keeps refresh silent, since it runs without user action.
        Net.url(API.Common.config).showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                JSONObject data = result.getData();
                // A failed call or an answer without data leaves both the fields and the stored
                // copy unchanged.
                if (!result.success() || data == null) {
                    return;
                }
                try {
                    // getDeclaredFields covers only SiteConfig's own fields, not Preference's. The
                    // fields are public, so set needs no setAccessible.
                    for (Field field : SiteConfig.class.getDeclaredFields()) {
                        if (data.containsKey(field.getName())) {
                            // The generic type lets List<String> and JSONObject fields convert as
                            // well as strings and ints; for example, data {"videoSize": 30} sets
                            // videoSize to 30.
                            field.set(SiteConfig.this, data.getObject(field.getName(), field.getGenericType()));
                        }
                    }
                } catch (IllegalAccessException e) {
                    // Fields already set stay changed in memory, but commit is skipped, so the
                    // stored copy keeps the old values.
                    return;
                }
                // Runs only after every matching field is copied, saving the new values for the
                // next launch.
                commit();
            }
        });
    }
}
