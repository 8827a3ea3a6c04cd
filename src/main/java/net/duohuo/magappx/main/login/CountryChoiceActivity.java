/*
 * Shows a list of countries and regions, parsed from the SiteConfig countryCode JSON, beneath an
 * inflated header row. Tapping an entry returns its country and code to the caller as the extras
 * "country" and "region" with RESULT_OK, then closes the screen. onCreate binds the views and
 * inflates the header before init runs, because init uses both.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.adapter.CountryAdapter;
import net.duohuo.magappx.main.login.model.CountryChoiceItem;

/**
 * 国家和地区选择
 */
public class CountryChoiceActivity  extends MagBaseActivity{


    @BindView(R.id.listview)
    ListView listView;
    /**
     * Parsed entries; each index matches a list row once the header offset is taken away.
     */
    List<CountryChoiceItem> countryC;
    CountryAdapter adapter;
    View headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.country_choice_activity);
        ButterKnife.bind(this);
        setTitle("选择国家和地区");
        // Inflated with a null parent, so layout parameters from the header layout's root element
        // are not applied.
        headView = LayoutInflater.from(this).inflate(R.layout.country_choice_top,null);
        init();
    }



    public void init(){
        // The header is added before setAdapter, which older platform versions require.
        listView.addHeaderView(headView);

        SiteConfig sc = Ioc.get(SiteConfig.class);
        JSONArray post_configJ = JSON.parseArray(sc.post_config);
        // If post_config parses to null, init stops here, leaving only the header with no adapter
        // and no click listener.
        if(post_configJ ==null){
            return;
        }

        countryC = JSON.parseArray(sc.countryCode,CountryChoiceItem.class);
        adapter = new CountryAdapter<CountryChoiceItem>(this,countryC);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions count the header rows. With one header, position 0 is the header and
                // is ignored, while position 3 maps to countryC index 2.
                if(position-listView.getHeaderViewsCount()<0){
                    return;
                }
                Intent data = new Intent();
                // The entry's country becomes the "country" extra, and its code becomes the
                // "region" extra.
                data.putExtra("country",countryC.get(position-listView.getHeaderViewsCount()).getCountry().toString());
                data.putExtra("region",countryC.get(position-listView.getHeaderViewsCount()).getCode().toString());
                setResult(RESULT_OK,data);
                finish();

            }
        });


    }


}
