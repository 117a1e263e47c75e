/*
 * Shows a menu screen of twelve image tiles, each of which opens AllQueryActivity with a numeric
 * service type and a title in the intent extras. onCreate sets the screen title and makes the
 * return image close the activity. The tiles are looked up, given their drawables and bound to the
 * shared listener in initView, which onResume calls. Because that runs on every resume, the tiles
 * are set up again each time the screen returns to the foreground, for example after coming back
 * from a query screen. The steps share only the view fields and the one listener.
 */
package com.brivavio.www.vmtsapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Basequery extends Activity {
    /**
     * Tile views, reassigned by each initView call; they are null until the first onResume has
     * run.
     */
    ImageView button1;
    ImageView button10;
    ImageView button11;
    ImageView button12;
    ImageView button2;
    ImageView button3;
    ImageView button4;
    ImageView button5;
    ImageView button6;
    ImageView button7;
    ImageView button8;
    ImageView button9;
    ImageView imageViewreturn;
    TextView title;
    /**
     * One listener serves all twelve tiles and tells them apart by view id. As a field initializer
     * it already exists when initView attaches it.
     */
    View.OnClickListener onClick = new View.OnClickListener() {
        public void onClick(View view) {
            // A fresh intent and bundle are built on each tap, so extras from an earlier tap never
            // carry over.
            Intent intent = new Intent(Basequery.this, AllQueryActivity.class);
            Bundle bundle = new Bundle();
            // The srvtype matches the number in the tapped view's id, so tapping i7 sends srvtype
            // 7 with its title; an id not listed here leaves the bundle empty, and the started
            // activity then receives neither extra.
            switch (view.getId()) {
                case R.id.i1:
                    bundle.putInt("srvtype", 1);
                    bundle.putString("title", "兽药生产企业数据");
                    break;
                case R.id.i10:
                    bundle.putInt("srvtype", 10);
                    bundle.putString("title", "国内兽药说明书数据");
                    break;
                case R.id.i11:
                    bundle.putInt("srvtype", 11);
                    bundle.putString("title", "进口兽药说明书数据");
                    break;
                case R.id.i12:
                    bundle.putInt("srvtype", 12);
                    bundle.putString("title", "兽药国家标准数据");
                    break;
                case R.id.i2:
                    bundle.putInt("srvtype", 2);
                    bundle.putString("title", "兽药产品批准文号数据");
                    break;
                case R.id.i3:
                    bundle.putInt("srvtype", 3);
                    bundle.putString("title", "进口生物制品批签发数据");
                    break;
                case R.id.i4:
                    bundle.putInt("srvtype", 4);
                    bundle.putString("title", "国产生物制品批签发数据");
                    break;
                case R.id.i5:
                    bundle.putInt("srvtype", 5);
                    bundle.putString("title", "化药监督抽检结果数据");
                    break;
                case R.id.i6:
                    bundle.putInt("srvtype", 6);
                    bundle.putString("title", "生药监督抽检结果数据");
                    break;
                case R.id.i7:
                    bundle.putInt("srvtype", 7);
                    bundle.putString("title", "临床试验审批数据");
                    break;
                case R.id.i8:
                    bundle.putInt("srvtype", 8);
                    bundle.putString("title", "国内新兽药注册数据");
                    break;
                case R.id.i9:
                    bundle.putInt("srvtype", 9);
                    bundle.putString("title", "进口兽药注册数据");
                    break;
            }
            intent.putExtras(bundle);
            Basequery.this.startActivity(intent);
            // Called right after startActivity so the platform uses these slide animations for
            // this transition instead of the default one.
            Basequery.this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    };

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_basequery);
        this.title = (TextView) findViewById(R.id.title);
        this.title.setText("国家兽药基础数据库");
        this.imageViewreturn = (ImageView) findViewById(R.id.returnimage);
        // The return image acts as the screen's back control: it only finishes this activity,
        // which returns to whatever started it.
        this.imageViewreturn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Basequery.this.finish();
            }
        });
    }

    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the tile lookups, drawable loading and
        // listener binding repeat each time; setOnClickListener replaces the earlier listener
        // rather than adding a second one.
        initView();
    }

    /**
     * Each of the twelve tiles gets the same three steps in turn: find the view by its id, load
     * its drawable, then attach the shared onClick listener. A tile added here also needs a
     * matching case in the listener's switch, or a tap on it opens the query screen with no
     * extras.
     */
    void initView() {
        this.button1 = (ImageView) findViewById(R.id.i1);
        Drawable drawable = getResources().getDrawable(R.drawable.m12_1);
        // When Common.SystemSDK is above 15, the drawable becomes the view's background, which
        // View.setBackground supports from API level 16; at 15 or below it is set as the image
        // content instead.
        if (Common.SystemSDK > 15) {
            this.button1.setBackground(drawable);
        } else {
            this.button1.setImageDrawable(drawable);
        }
        this.button1.setOnClickListener(this.onClick);
        this.button2 = (ImageView) findViewById(R.id.i2);
        Drawable drawable2 = getResources().getDrawable(R.drawable.m122);
        if (Common.SystemSDK > 15) {
            this.button2.setBackground(drawable2);
        } else {
            this.button2.setImageDrawable(drawable2);
        }
        this.button2.setOnClickListener(this.onClick);
        this.button3 = (ImageView) findViewById(R.id.i3);
        Drawable drawable3 = getResources().getDrawable(R.drawable.m12_3);
        if (Common.SystemSDK > 15) {
            this.button3.setBackground(drawable3);
        } else {
            this.button3.setImageDrawable(drawable3);
        }
        this.button3.setOnClickListener(this.onClick);
        // Asks the runtime for a garbage collection between tiles; this is only a request, and the
        // runtime may ignore it.
        System.gc();
        this.button4 = (ImageView) findViewById(R.id.i4);
        Drawable drawable4 = getResources().getDrawable(R.drawable.m12_4);
        if (Common.SystemSDK > 15) {
            this.button4.setBackground(drawable4);
        } else {
            this.button4.setImageDrawable(drawable4);
        }
        this.button4.setOnClickListener(this.onClick);
        this.button5 = (ImageView) findViewById(R.id.i5);
        Drawable drawable5 = getResources().getDrawable(R.drawable.m12_5);
        if (Common.SystemSDK > 15) {
            this.button5.setBackground(drawable5);
        } else {
            this.button5.setImageDrawable(drawable5);
        }
        this.button5.setOnClickListener(this.onClick);
        this.button6 = (ImageView) findViewById(R.id.i6);
        Drawable drawable6 = getResources().getDrawable(R.drawable.m12_6);
        if (Common.SystemSDK > 15) {
            this.button6.setBackground(drawable6);
        } else {
            this.button6.setImageDrawable(drawable6);
        }
        this.button6.setOnClickListener(this.onClick);
        this.button7 = (ImageView) findViewById(R.id.i7);
        Drawable drawable7 = getResources().getDrawable(R.drawable.m12_7);
        if (Common.SystemSDK > 15) {
            this.button7.setBackground(drawable7);
        } else {
            this.button7.setImageDrawable(drawable7);
        }
        this.button7.setOnClickListener(this.onClick);
        this.button8 = (ImageView) findViewById(R.id.i8);
        Drawable drawable8 = getResources().getDrawable(R.drawable.m12_8);
        if (Common.SystemSDK > 15) {
            this.button8.setBackground(drawable8);
        } else {
            this.button8.setImageDrawable(drawable8);
        }
        this.button8.setOnClickListener(this.onClick);
        this.button9 = (ImageView) findViewById(R.id.i9);
        Drawable drawable9 = getResources().getDrawable(R.drawable.m12_9);
        if (Common.SystemSDK > 15) {
            this.button9.setBackground(drawable9);
        } else {
            this.button9.setImageDrawable(drawable9);
        }
        this.button9.setOnClickListener(this.onClick);
        this.button10 = (ImageView) findViewById(R.id.i10);
        Drawable drawable10 = getResources().getDrawable(R.drawable.m12_10);
        if (Common.SystemSDK > 15) {
            this.button10.setBackground(drawable10);
        } else {
            this.button10.setImageDrawable(drawable10);
        }
        this.button10.setOnClickListener(this.onClick);
        this.button11 = (ImageView) findViewById(R.id.i11);
        Drawable drawable11 = getResources().getDrawable(R.drawable.m12_11);
        if (Common.SystemSDK > 15) {
            this.button11.setBackground(drawable11);
        } else {
            this.button11.setImageDrawable(drawable11);
        }
        this.button11.setOnClickListener(this.onClick);
        this.button12 = (ImageView) findViewById(R.id.i12);
        Drawable drawable12 = getResources().getDrawable(R.drawable.m12_12);
        if (Common.SystemSDK > 15) {
            this.button12.setBackground(drawable12);
        } else {
            this.button12.setImageDrawable(drawable12);
        }
        // The last tile; after this line all twelve views carry the shared listener.
        this.button12.setOnClickListener(this.onClick);
    }
}
