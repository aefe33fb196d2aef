package com.velvirex.billing;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;

// Bill screen: binds its views from the layout and sizes and margins them to the display dimensions.
public class BillScreen extends Add {

    LinearLayout child_lay,paylay;
    TextView paytext,sno,name,qty,tax,price,totqty,totprice,gross_amount,grossAmt_Val,otherdiscount,tot_cred,totvat,tot_vat,mChildSalesOfficer,totl_price,totl_qty,totpay,discount,tot_tax,cur_cre,amtpay,totoutcurrent,tototherdis,tottax,totcst,tot_cst,form,tin,dis_tin_text_final,totout,invoice,date,areaname,test,dealername,shopname,payedit,offsno_t,offqty_t,offname_t,addr,totdis;
    Button cancel,print,printparent,cancelparent,printallparent;
    LinearLayout mlay,headlay,listlay,butlay,text,butlayparent,right,left,offmaintext,offlayout;
    AnimationDrawable circleAnimation;
    View line,offvw;
    ListView frstlist,offsecndlist;
    ImageView ime_perloader,offimg;
    LinearLayout mChildSalesOfficerLayout;
    TextView mChildSalesOfficeredit;

    private void initailize()
    {
        // Every lookup returns null if its id is missing from the current content view, so the
        // failure only shows later as a NullPointerException when screenArrange or other code uses
        // the field.
        mChildSalesOfficeredit = (TextView)findViewById(R.id.sales_officer_edit);
        mChildSalesOfficer = (TextView)findViewById(R.id.sale_officer_label);
        mChildSalesOfficerLayout = (LinearLayout)findViewById(R.id.salesofficer_layout_mak);
        areaname = (TextView)findViewById(R.id.area_text_final);
        dealername = (TextView)findViewById(R.id.dealer_text_final);
        shopname = (TextView)findViewById(R.id.shopname_text_final);
        addr = (TextView)findViewById(R.id.addr_text_final);
        sno = (TextView)findViewById(R.id.sno_text_final);
        name = (TextView)findViewById(R.id.name_text_final);
        qty = (TextView)findViewById(R.id.qty_text_final);
        offsno_t = (TextView)findViewById(R.id.offsno__textbill);
        offname_t = (TextView)findViewById(R.id.offname__textbill);
        offqty_t = (TextView)findViewById(R.id.offqty__textbill);
        dis_tin_text_final = (TextView)findViewById(R.id.dis_tin_text_final);
        cancel = (Button)findViewById(R.id.cancel_but_final);
        print = (Button)findViewById(R.id.print_but_final);
        totqty = (TextView)findViewById(R.id.total__qty_final);
        totl_qty = (TextView)findViewById(R.id.totalqty_txtView);

        cancelparent = (Button)findViewById(R.id.cancel_but_parent);
        printparent  = (Button)findViewById(R.id.print_but_parent);
        printallparent = (Button)findViewById(R.id.printall_but_parent);

        grossAmt_Val = (TextView)findViewById(R.id.grossAmt_value);
        frstlist = (ListView)findViewById(R.id.print_list_final);
        mlay = (LinearLayout)findViewById(R.id.text_layout_final);
        headlay = (LinearLayout)findViewById(R.id.text_layout_final_head);
        listlay = (LinearLayout)findViewById(R.id.list_layout_final);
        butlay = (LinearLayout)findViewById(R.id.button_layout_final);
        butlayparent = (LinearLayout)findViewById(R.id.button_layout_parent);
        text = (LinearLayout)findViewById(R.id.edit__layout_final);
        invoice = (TextView)findViewById(R.id.invoiseno_text_final);
        date = (TextView)findViewById(R.id.date_text_final);
        right = (LinearLayout)findViewById(R.id.text_layout_final_head_right);
        tax=(TextView)findViewById(R.id.tax_text_final);
        tin=(TextView)findViewById(R.id.tin_text_final);
        form=(TextView)findViewById(R.id.form_text_final);
        totprice = (TextView)findViewById(R.id.total__price_final);
        gross_amount = (TextView)findViewById(R.id.grossAmt_txtView);
        price=(TextView)findViewById(R.id.price_text_final);
        tottax = (TextView)findViewById(R.id.total__tax_final);
        totvat = (TextView)findViewById(R.id.total__vat_final);
        tot_vat= (TextView)findViewById(R.id.totalvat_txtView);
        paytext = (TextView)findViewById(R.id.totalpayment_txtView);
        payedit = (TextView)findViewById(R.id.total__payment_final);
        totcst = (TextView)findViewById(R.id.total__cst_final);
        tot_cst= (TextView)findViewById(R.id.totalcst_txtView);
        test = (TextView)findViewById(R.id.print_test);
        totout = (TextView)findViewById(R.id.total__outstanding);
        totoutcurrent = (TextView)findViewById(R.id.total__outstandingcurrent);
        left = (LinearLayout)findViewById(R.id.text_layout_final_head_left);
        totdis = (TextView)findViewById(R.id.discount__text_final);
        tototherdis = (TextView)findViewById(R.id.otherdiscount__text_final);
        paylay = (LinearLayout)findViewById(R.id.payable_bill_lay);
        totpay = (TextView)findViewById(R.id.total__payable);
        tot_tax = (TextView)findViewById(R.id.totaltax_txtView);
        totl_price = (TextView)findViewById(R.id.totalprice_txtView);
        discount = (TextView)findViewById(R.id.discount_txtview);
        otherdiscount = (TextView)findViewById(R.id.otherdiscount_txtview);
        amtpay = (TextView)findViewById(R.id.textViewpay);
        cur_cre = (TextView)findViewById(R.id.textViewout);
        tot_cred= (TextView)findViewById(R.id.textViewoutcurrent);
        line = (View)findViewById(R.id.billscreen_seperateline);
        offvw = (View)findViewById(R.id.offbill_seperateline);
        offimg = (ImageView)findViewById(R.id.adap_offer_btnbill);
        offmaintext = (LinearLayout)findViewById(R.id.offtext__layoutbill);
        offlayout = (LinearLayout)findViewById(R.id.listview_offerlayoutbill);
        offsecndlist = (ListView)findViewById(R.id.secondListViewofferbill);
        ime_perloader = (ImageView)findViewById(R.id.bill_imageView_preLoader);
        // The preloader drawable must be an animation list, because the next line casts the
        // background to AnimationDrawable and would throw ClassCastException for any other
        // drawable type.
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        circleAnimation = ( AnimationDrawable ) ime_perloader.getBackground();
        // Registering the ImageView as the callback lets each animation frame invalidate and
        // redraw that view.
        circleAnimation.setCallback( ime_perloader);
        child_lay = (LinearLayout)findViewById(R.id.child_list_layout_final);
    }

    @SuppressWarnings("deprecation")
    private void screenArrange()
    {
        // This method dereferences every view field, so initailize must have run first or the
        // first access throws NullPointerException.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // The measured size is stored in static fields of BillingConstant, so they hold whatever
        // display was measured most recently.
        BillingConstant.screenWidth = width;
        BillingConstant.screenHeight = height;

        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        lineParams.width = width;
        // The floating-point product is truncated to int. For example, a 1280 px height gives 3.2,
        // which becomes 3 px. Any height below 400 px gives 0, and the separator line then has no
        // height.
        lineParams.height = (int)(height * 0.25/100);
        // Integer arithmetic drops the remainder, so a 1280 px height gives a 25 px top margin and
        // a 38 px bottom margin.
        lineParams.topMargin = (height*2)/100;
        lineParams.bottomMargin = (height*3)/100;
        line.setLayoutParams(lineParams);
        // Both separators share one LayoutParams object, so any later change to lineParams affects
        // both views.
        offvw.setLayoutParams(lineParams);
        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // This margin is in raw pixels, not dp, so its visual size shrinks on denser screens while
        // the width and height still scale with the display.
        mainParams.rightMargin = 10;
        mainParams.width = width;
        // Header row height is 5% of screen height, and each header cell below uses that same
        // height. With 1280 px this is 64 px.
        mainParams.height = (height*5) /100 ;
        // Column widths are fixed fractions of screen width. On a 720 px wide screen, sno gets 100
        // px and name gets 230 px.
        sno.setWidth((width * 14) / 100);
        sno.setHeight(height * 5 / 100);
        sno.setGravity(Gravity.CENTER);
        name.setWidth((width * 32) / 100);
        name.setHeight((height * 5) / 100);
        name.setGravity(Gravity.CENTER);
        qty.setWidth((width * 14) / 100);
        qty.setHeight((height * 5)/100);
        qty.setGravity(Gravity.CENTER);
        tax.setWidth((width * 14) / 100);
        tax.setHeight((height * 5)/100);
        tax.setGravity(Gravity.CENTER);
        price.setWidth((width * 30) / 100);
        price.setHeight((height * 5)/100);
        price.setGravity(Gravity.CENTER);
        mlay.setLayoutParams(mainParams);
        offsno_t.setWidth((width * 17) / 100);
        offsno_t.setHeight((height * 5)/100);
        offsno_t.setGravity(Gravity.CENTER);
        offname_t.setWidth((width * 60) / 100);
        offname_t.setHeight((height * 5)/100);
        offname_t.setGravity(Gravity.CENTER);
        offqty_t.setWidth((width * 30) / 100);
        offqty_t.setHeight((height * 5)/100);
        offqty_t.setGravity(Gravity.CENTER);
        // The offer header reuses the same LayoutParams object as mlay, so both rows always share
        // one size.
        offmaintext.setLayoutParams(mainParams);

        LinearLayout.LayoutParams taxiButtonParamslist1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamslist1.width = width;
        taxiButtonParamslist1.bottomMargin = (height * 1) / 100;
        taxiButtonParamslist1.setMargins(0, 5, 0, 0);
        listlay.setLayoutParams(taxiButtonParamslist1);
        offlayout.setLayoutParams(taxiButtonParamslist1);
        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 15 and 10 px margins are raw pixels, like the other constant margins and paddings in
        // this method.
        headParams.leftMargin = 15;
        headParams.rightMargin = 10;
        headParams.width = width;
        // The header block gets 32% of screen height, which is 409 px on a 1280 px display.
        headParams.height = (height * 32) / 100;
        headlay.setLayoutParams(headParams);

        LinearLayout.LayoutParams headrightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        headParams.leftMargin = 15;
        headrightParams.width = (width * 45) / 100;
        headrightParams.height =height ;
        right.setLayoutParams(headrightParams);

        LinearLayout.LayoutParams headrightParamsleft = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        headrightParamsleft.width = (width * 52) / 100;
        headrightParamsleft.height =height ;
        left.setLayoutParams(headrightParamsleft);

        LinearLayout.LayoutParams taxiButtonParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParams2.height = (height * 10) / 100;
        taxiButtonParams2.width = width;
        taxiButtonParams2.leftMargin = 1;
        taxiButtonParams2.rightMargin = 1;
        taxiButtonParams2.topMargin   = 20;
        // The cancel and print buttons each take half the screen width so that the two fill the
        // row together.
        cancel.setWidth(width/2);
        cancel.setHeight(height/4);
        print.setWidth(width/2);
        print.setHeight(height/4);
        butlay.setLayoutParams(taxiButtonParams2);


        LinearLayout.LayoutParams taxiButtonParams2parent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParams2parent.height = (height * 10) / 100;
        taxiButtonParams2parent.width = width;
        taxiButtonParams2parent.leftMargin = 1;
        taxiButtonParams2parent.rightMargin = 1;
        taxiButtonParams2parent.topMargin   = 20;
        // Three buttons share the parent row, so each gets one third of the width. With 720 px,
        // that is 240 px each.
        cancelparent.setWidth(width/3);
        cancelparent.setHeight(height/4);
        printparent.setWidth(width/3);
        printparent.setHeight(height/4);
        printallparent.setWidth(width/3);
        printallparent.setHeight(height/4);
        butlayparent.setLayoutParams(taxiButtonParams2parent);


        // All totals views share this one LayoutParams instance, giving each full width and 6% of
        // height, which is 76 px on a 1280 px display.
        LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        EditParams.width = width ;
        EditParams.height = (height *6)/100;
        LinearLayout.LayoutParams taxiButtonParamstext1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // The width is forced to the screen width while the height is left to wrap its children.
        taxiButtonParamstext1.height =LinearLayout.LayoutParams.WRAP_CONTENT;
        taxiButtonParamstext1.width = width;
        // Padding of 5 px is applied only to the left and top, so text sits slightly inset from
        // the view's corner.
        totprice.setPadding(5, 5, 0, 0);
        totprice.setLayoutParams(EditParams);
        grossAmt_Val.setPadding(5, 5, 0, 0);
        grossAmt_Val.setLayoutParams(EditParams);
        totqty.setPadding(5, 5, 0, 0);
        totqty.setLayoutParams(EditParams);
        tottax.setPadding(5, 5, 0, 0);
        tottax.setLayoutParams(EditParams);
        totvat.setPadding(5, 5, 0, 0);
        totvat.setLayoutParams(EditParams);
        totcst.setPadding(5, 5, 0, 0);
        totcst.setLayoutParams(EditParams);
        totout.setPadding(5, 5, 0, 0);
        totout.setLayoutParams(EditParams);
        totoutcurrent.setPadding(5, 5, 0, 0);
        totoutcurrent.setLayoutParams(EditParams);
        totdis.setPadding(5, 5, 0, 0);
        totdis.setLayoutParams(EditParams);
        tototherdis.setPadding(5, 5, 0, 0);
        tototherdis.setLayoutParams(EditParams);
        totpay.setPadding(5, 5, 0, 0);
        totpay.setLayoutParams(EditParams);
        payedit.setPadding(5, 5, 0, 0);
        payedit.setLayoutParams(EditParams);
        text.setLayoutParams(taxiButtonParamstext1);
    }
}
