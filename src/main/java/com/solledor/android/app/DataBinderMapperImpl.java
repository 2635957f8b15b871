/*
 * Maps Android layout resource ids and root-view tags to the binding classes for this app's
 * data-bound layouts, and maps binding-variable ids back to their names. A layout id first goes
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small positive index. The switch in the single-view
 * getDataBinder then picks the binding class for that index and checks the root view's tag against
 * the exact string expected for the layout before building it. getLayoutId runs the reverse path,
 * from tag string to layout id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. Every table is static, filled once in a static initializer and only read
 * afterwards, so the mapper keeps no per-instance state.
 */
package com.solledor.android.app;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.solledor.android.app.databinding.ActivityBatteryDetailBindingImpl;
import com.solledor.android.app.databinding.ActivityBatteryGridUpdateBindingImpl;
import com.solledor.android.app.databinding.ActivityBatteryListUpdateBindingImpl;
import com.solledor.android.app.databinding.ActivityBatterySelectionBindingImpl;
import com.solledor.android.app.databinding.ActivityFinBindingImpl;
import com.solledor.android.app.databinding.ActivityGenerateReportBindingImpl;
import com.solledor.android.app.databinding.ActivityIdentifyBatteryBindingImpl;
import com.solledor.android.app.databinding.ActivityMainBindingImpl;
import com.solledor.android.app.databinding.ActivityOverflowMenuBindingImpl;
import com.solledor.android.app.databinding.ActivityPdfPreviewBindingImpl;
import com.solledor.android.app.databinding.ActivityQrCodeBindingImpl;
import com.solledor.android.app.databinding.ActivityReleaseNotesBindingImpl;
import com.solledor.android.app.databinding.ActivitySplashScreenBindingImpl;
import com.solledor.android.app.databinding.ActivityTermsBindingImpl;
import com.solledor.android.app.databinding.BatteryChargingViewBindingImpl;
import com.solledor.android.app.databinding.BatteryDetailHeaderBindingImpl;
import com.solledor.android.app.databinding.FragmentChartBindingImpl;
import com.solledor.android.app.databinding.FragmentDetailsBindingImpl;
import com.solledor.android.app.databinding.FragmentFullReportBindingImpl;
import com.solledor.android.app.databinding.FragmentHelpBindingImpl;
import com.solledor.android.app.databinding.FragmentIdentifyBatteryBindingImpl;
import com.solledor.android.app.databinding.FragmentMyBatteriesBindingImpl;
import com.solledor.android.app.databinding.FragmentPartialReportBindingImpl;
import com.solledor.android.app.databinding.FragmentSettingsBindingImpl;
import com.solledor.android.app.databinding.FragmentStateOfHealthBindingImpl;
import com.solledor.android.app.databinding.FragmentWarrantyBindingImpl;
import com.solledor.android.app.databinding.ItemBattery12vUpdateFailedBindingImpl;
import com.solledor.android.app.databinding.ItemBattery12vUpdateProcessingBindingImpl;
import com.solledor.android.app.databinding.ItemBattery12vUpdateSucceededBindingImpl;
import com.solledor.android.app.databinding.ItemBatteryInfoBindingImpl;
import com.solledor.android.app.databinding.ItemBatteryInfoSummaryBindingImpl;
import com.solledor.android.app.databinding.ItemBatteryInfoTitleBindingImpl;
import com.solledor.android.app.databinding.ItemBatteryQuantityBindingImpl;
import com.solledor.android.app.databinding.ItemBatteryUpgradeBindingImpl;
import com.solledor.android.app.databinding.ItemBatteryViewBindingImpl;
import com.solledor.android.app.databinding.ItemHelpHeaderBindingImpl;
import com.solledor.android.app.databinding.ItemHelpImagesQuestionBindingImpl;
import com.solledor.android.app.databinding.ItemHelpQuestionBindingImpl;
import com.solledor.android.app.databinding.ItemReportErrorBindingImpl;
import com.solledor.android.app.databinding.ItemSettingLabelBindingImpl;
import com.solledor.android.app.databinding.ItemVehicleDetailPhotoBindingImpl;
import com.solledor.android.app.databinding.ItemVehicleDetailTextBindingImpl;
import com.solledor.android.app.databinding.ItemWarrantyBindingImpl;
import com.solledor.android.app.databinding.PdfBatteryBindingImpl;
import com.solledor.android.app.databinding.PdfPageBindingImpl;
import com.solledor.android.app.databinding.PdfSummaryBindingImpl;
import com.solledor.android.app.databinding.ToolbarCustomBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper. Each override answers one lookup and
 * returns null or 0 when the layout, tag or id is not one it knows, so callers can tell "not
 * handled here" apart from a match. Adding a layout means changing four places together: a LAYOUT_
 * constant, its INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case with its tag string, and the same
 * tag string as a key in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These constants are dense internal indices from 1 to 47, one per layout, used only as switch
   * labels. They must stay positive and distinct, because SparseIntArray.get returns 0 for an
   * absent key and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBATTERYDETAIL = 1;

  private static final int LAYOUT_ACTIVITYBATTERYGRIDUPDATE = 2;

  private static final int LAYOUT_ACTIVITYBATTERYLISTUPDATE = 3;

  private static final int LAYOUT_ACTIVITYBATTERYSELECTION = 4;

  private static final int LAYOUT_ACTIVITYFIN = 5;

  private static final int LAYOUT_ACTIVITYGENERATEREPORT = 6;

  private static final int LAYOUT_ACTIVITYIDENTIFYBATTERY = 7;

  /**
   * Index 8 belongs to activity_main; its position in this numbering has no meaning beyond pairing
   * the lookup entry with its switch case.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYOVERFLOWMENU = 9;

  private static final int LAYOUT_ACTIVITYPDFPREVIEW = 10;

  private static final int LAYOUT_ACTIVITYQRCODE = 11;

  private static final int LAYOUT_ACTIVITYRELEASENOTES = 12;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 13;

  private static final int LAYOUT_ACTIVITYTERMS = 14;

  private static final int LAYOUT_BATTERYCHARGINGVIEW = 15;

  private static final int LAYOUT_BATTERYDETAILHEADER = 16;

  private static final int LAYOUT_FRAGMENTCHART = 17;

  private static final int LAYOUT_FRAGMENTDETAILS = 18;

  private static final int LAYOUT_FRAGMENTFULLREPORT = 19;

  private static final int LAYOUT_FRAGMENTHELP = 20;

  private static final int LAYOUT_FRAGMENTIDENTIFYBATTERY = 21;

  private static final int LAYOUT_FRAGMENTMYBATTERIES = 22;

  private static final int LAYOUT_FRAGMENTPARTIALREPORT = 23;

  private static final int LAYOUT_FRAGMENTSETTINGS = 24;

  private static final int LAYOUT_FRAGMENTSTATEOFHEALTH = 25;

  private static final int LAYOUT_FRAGMENTWARRANTY = 26;

  /**
   * The three 12v update item layouts (failed, processing, succeeded) each get their own index and
   * binding class, so the layout id a row is inflated with decides which of the three bindings is
   * built.
   */
  private static final int LAYOUT_ITEMBATTERY12VUPDATEFAILED = 27;

  private static final int LAYOUT_ITEMBATTERY12VUPDATEPROCESSING = 28;

  private static final int LAYOUT_ITEMBATTERY12VUPDATESUCCEEDED = 29;

  private static final int LAYOUT_ITEMBATTERYINFO = 30;

  private static final int LAYOUT_ITEMBATTERYINFOSUMMARY = 31;

  private static final int LAYOUT_ITEMBATTERYINFOTITLE = 32;

  private static final int LAYOUT_ITEMBATTERYQUANTITY = 33;

  private static final int LAYOUT_ITEMBATTERYUPGRADE = 34;

  private static final int LAYOUT_ITEMBATTERYVIEW = 35;

  private static final int LAYOUT_ITEMHELPHEADER = 36;

  private static final int LAYOUT_ITEMHELPIMAGESQUESTION = 37;

  private static final int LAYOUT_ITEMHELPQUESTION = 38;

  private static final int LAYOUT_ITEMREPORTERROR = 39;

  private static final int LAYOUT_ITEMSETTINGLABEL = 40;

  private static final int LAYOUT_ITEMVEHICLEDETAILPHOTO = 41;

  private static final int LAYOUT_ITEMVEHICLEDETAILTEXT = 42;

  private static final int LAYOUT_ITEMWARRANTY = 43;

  /**
   * Indices 44 to 46 cover the layouts named for PDF output; they are resolved exactly like screen
   * layouts, by layout id and root tag.
   */
  private static final int LAYOUT_PDFBATTERY = 44;

  private static final int LAYOUT_PDFPAGE = 45;

  private static final int LAYOUT_PDFSUMMARY = 46;

  /**
   * The highest index, 47, equals the number of layouts and the initial capacity given to both
   * 47-entry lookup tables below.
   */
  private static final int LAYOUT_TOOLBARCUSTOM = 47;

  /**
   * Translates R.layout ids, which are large and not contiguous, into the dense indices 1 to 47 so
   * that getDataBinder can switch on them. A capacity of 47 holds every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Each put pairs one R.layout id with its index. An R.layout id left out of this block makes
    // getDataBinder return null for that layout even if a switch case exists for its index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_detail, LAYOUT_ACTIVITYBATTERYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_grid_update, LAYOUT_ACTIVITYBATTERYGRIDUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_list_update, LAYOUT_ACTIVITYBATTERYLISTUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_selection, LAYOUT_ACTIVITYBATTERYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fin, LAYOUT_ACTIVITYFIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generate_report, LAYOUT_ACTIVITYGENERATEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identify_battery, LAYOUT_ACTIVITYIDENTIFYBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overflow_menu, LAYOUT_ACTIVITYOVERFLOWMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_preview, LAYOUT_ACTIVITYPDFPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_notes, LAYOUT_ACTIVITYRELEASENOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.battery_charging_view, LAYOUT_BATTERYCHARGINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.battery_detail_header, LAYOUT_BATTERYDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chart, LAYOUT_FRAGMENTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details, LAYOUT_FRAGMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_report, LAYOUT_FRAGMENTFULLREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identify_battery, LAYOUT_FRAGMENTIDENTIFYBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_batteries, LAYOUT_FRAGMENTMYBATTERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partial_report, LAYOUT_FRAGMENTPARTIALREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_state_of_health, LAYOUT_FRAGMENTSTATEOFHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warranty, LAYOUT_FRAGMENTWARRANTY);
    // The three 12v item ids map to 27, 28 and 29 in the same order as their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_battery_12v_update_failed, LAYOUT_ITEMBATTERY12VUPDATEFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_battery_12v_update_processing, LAYOUT_ITEMBATTERY12VUPDATEPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_battery_12v_update_succeeded, LAYOUT_ITEMBATTERY12VUPDATESUCCEEDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_battery_info, LAYOUT_ITEMBATTERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_battery_info_summary, LAYOUT_ITEMBATTERYINFOSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_battery_info_title, LAYOUT_ITEMBATTERYINFOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_battery_quantity, LAYOUT_ITEMBATTERYQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_battery_upgrade, LAYOUT_ITEMBATTERYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_battery_view, LAYOUT_ITEMBATTERYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_header, LAYOUT_ITEMHELPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_images_question, LAYOUT_ITEMHELPIMAGESQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_question, LAYOUT_ITEMHELPQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_error, LAYOUT_ITEMREPORTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_label, LAYOUT_ITEMSETTINGLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_detail_photo, LAYOUT_ITEMVEHICLEDETAILPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_detail_text, LAYOUT_ITEMVEHICLEDETAILTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_warranty, LAYOUT_ITEMWARRANTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_battery, LAYOUT_PDFBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_page, LAYOUT_PDFPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_summary, LAYOUT_PDFSUMMARY);
    // This is the 47th entry, so every constant from 1 to 47 has exactly one R.layout id pointing
    // at it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_custom, LAYOUT_TOOLBARCUSTOM);
  }

  /**
   * Binds a single inflated root view by resolving layoutId, checking the root's tag and
   * constructing the binding class for that layout. For example, R.layout.fragment_help looks up
   * to 20, so case LAYOUT_FRAGMENTHELP runs. If the tag equals "layout/fragment_help_0", a
   * FragmentHelpBindingImpl is built from component and view; any other tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go further. For an unknown id the method goes straight to the final
    // return null without reading the view, so view is dereferenced only for known layouts.
    if(localizedLayoutId > 0) {
      // The tag is a second check that the view really was inflated from the layout named by
      // layoutId, since the caller supplies the two values separately.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails at once with RuntimeException instead of
        // returning null, because null would read as "not handled by this mapper".
        throw new RuntimeException("view must have a tag");
      }
      // Every case below has the same shape. It compares the tag with one exact string, builds
      // that layout's binding on a match and otherwise throws IllegalArgumentException quoting the
      // received tag. No case falls through, because each ends in a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBATTERYDETAIL: {
          // The literal is on the left of equals, so a tag of any type is accepted. A tag that is
          // not this exact String, including another layout's tag, compares false and leads to the
          // throw below.
          if("layout/activity_battery_detail_0".equals(tag)) {
            return new ActivityBatteryDetailBindingImpl(component, view);
          }
          // Reached when layoutId and the root tag disagree, for example an
          // activity_battery_detail id paired with a view tagged "layout/activity_main_0". The
          // message includes the tag's string form so the mismatch is visible.
          throw new IllegalArgumentException("The tag for activity_battery_detail is invalid. Received: " + tag);
        }
        // Grid and list update screens use separate layouts, indices 2 and 3, and each accepts
        // only its own tag; a view inflated from one cannot be bound as the other.
        case  LAYOUT_ACTIVITYBATTERYGRIDUPDATE: {
          if("layout/activity_battery_grid_update_0".equals(tag)) {
            return new ActivityBatteryGridUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery_grid_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATTERYLISTUPDATE: {
          if("layout/activity_battery_list_update_0".equals(tag)) {
            return new ActivityBatteryListUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery_list_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATTERYSELECTION: {
          if("layout/activity_battery_selection_0".equals(tag)) {
            return new ActivityBatterySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery_selection is invalid. Received: " + tag);
        }
        // Index 5 works the same way: R.layout.activity_fin gives 5, and only the tag
        // "layout/activity_fin_0" produces an ActivityFinBindingImpl.
        case  LAYOUT_ACTIVITYFIN: {
          if("layout/activity_fin_0".equals(tag)) {
            return new ActivityFinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERATEREPORT: {
          if("layout/activity_generate_report_0".equals(tag)) {
            return new ActivityGenerateReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTIFYBATTERY: {
          if("layout/activity_identify_battery_0".equals(tag)) {
            return new ActivityIdentifyBatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identify_battery is invalid. Received: " + tag);
        }
        // The main screen's binding is created only when its root carries
        // "layout/activity_main_0"; any other tag throws here rather than returning null.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERFLOWMENU: {
          if("layout/activity_overflow_menu_0".equals(tag)) {
            return new ActivityOverflowMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_overflow_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFPREVIEW: {
          if("layout/activity_pdf_preview_0".equals(tag)) {
            return new ActivityPdfPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODE: {
          if("layout/activity_qr_code_0".equals(tag)) {
            return new ActivityQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELEASENOTES: {
          if("layout/activity_release_notes_0".equals(tag)) {
            return new ActivityReleaseNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_release_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMS: {
          if("layout/activity_terms_0".equals(tag)) {
            return new ActivityTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
        }
        // battery_charging_view and battery_detail_header, indices 15 and 16, use the same tag
        // check as the activity and fragment layouts.
        case  LAYOUT_BATTERYCHARGINGVIEW: {
          if("layout/battery_charging_view_0".equals(tag)) {
            return new BatteryChargingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for battery_charging_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BATTERYDETAILHEADER: {
          if("layout/battery_detail_header_0".equals(tag)) {
            return new BatteryDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for battery_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHART: {
          if("layout/fragment_chart_0".equals(tag)) {
            return new FragmentChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILS: {
          if("layout/fragment_details_0".equals(tag)) {
            return new FragmentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details is invalid. Received: " + tag);
        }
        // The full and partial report fragments are distinct layouts, 19 and 23; a partial-report
        // tag reaching this case throws instead of building a full-report binding.
        case  LAYOUT_FRAGMENTFULLREPORT: {
          if("layout/fragment_full_report_0".equals(tag)) {
            return new FragmentFullReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDENTIFYBATTERY: {
          if("layout/fragment_identify_battery_0".equals(tag)) {
            return new FragmentIdentifyBatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_identify_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYBATTERIES: {
          if("layout/fragment_my_batteries_0".equals(tag)) {
            return new FragmentMyBatteriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_batteries is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTIALREPORT: {
          if("layout/fragment_partial_report_0".equals(tag)) {
            return new FragmentPartialReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partial_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATEOFHEALTH: {
          if("layout/fragment_state_of_health_0".equals(tag)) {
            return new FragmentStateOfHealthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_state_of_health is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWARRANTY: {
          if("layout/fragment_warranty_0".equals(tag)) {
            return new FragmentWarrantyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warranty is invalid. Received: " + tag);
        }
        // The failed, processing and succeeded cases differ only in the tag literal and the class
        // built. A mistyped literal would make that one state throw for every view inflated from
        // its layout.
        case  LAYOUT_ITEMBATTERY12VUPDATEFAILED: {
          if("layout/item_battery_12v_update_failed_0".equals(tag)) {
            return new ItemBattery12vUpdateFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battery_12v_update_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBATTERY12VUPDATEPROCESSING: {
          if("layout/item_battery_12v_update_processing_0".equals(tag)) {
            return new ItemBattery12vUpdateProcessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battery_12v_update_processing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBATTERY12VUPDATESUCCEEDED: {
          if("layout/item_battery_12v_update_succeeded_0".equals(tag)) {
            return new ItemBattery12vUpdateSucceededBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battery_12v_update_succeeded is invalid. Received: " + tag);
        }
        // The three battery info layouts, 30 to 32, are matched separately, so a title row's tag
        // is rejected by the plain info case.
        case  LAYOUT_ITEMBATTERYINFO: {
          if("layout/item_battery_info_0".equals(tag)) {
            return new ItemBatteryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battery_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBATTERYINFOSUMMARY: {
          if("layout/item_battery_info_summary_0".equals(tag)) {
            return new ItemBatteryInfoSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battery_info_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBATTERYINFOTITLE: {
          if("layout/item_battery_info_title_0".equals(tag)) {
            return new ItemBatteryInfoTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battery_info_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBATTERYQUANTITY: {
          if("layout/item_battery_quantity_0".equals(tag)) {
            return new ItemBatteryQuantityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battery_quantity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBATTERYUPGRADE: {
          if("layout/item_battery_upgrade_0".equals(tag)) {
            return new ItemBatteryUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battery_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBATTERYVIEW: {
          if("layout/item_battery_view_0".equals(tag)) {
            return new ItemBatteryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battery_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPHEADER: {
          if("layout/item_help_header_0".equals(tag)) {
            return new ItemHelpHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_header is invalid. Received: " + tag);
        }
        // The help list has two question layouts, 37 and 38; each binding class is reachable only
        // through its own layout id and tag.
        case  LAYOUT_ITEMHELPIMAGESQUESTION: {
          if("layout/item_help_images_question_0".equals(tag)) {
            return new ItemHelpImagesQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_images_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPQUESTION: {
          if("layout/item_help_question_0".equals(tag)) {
            return new ItemHelpQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTERROR: {
          if("layout/item_report_error_0".equals(tag)) {
            return new ItemReportErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGLABEL: {
          if("layout/item_setting_label_0".equals(tag)) {
            return new ItemSettingLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_label is invalid. Received: " + tag);
        }
        // The photo and text vehicle detail items, 41 and 42, resolve independently even though
        // they share the prefix in their names.
        case  LAYOUT_ITEMVEHICLEDETAILPHOTO: {
          if("layout/item_vehicle_detail_photo_0".equals(tag)) {
            return new ItemVehicleDetailPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_detail_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLEDETAILTEXT: {
          if("layout/item_vehicle_detail_text_0".equals(tag)) {
            return new ItemVehicleDetailTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_detail_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWARRANTY: {
          if("layout/item_warranty_0".equals(tag)) {
            return new ItemWarrantyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_warranty is invalid. Received: " + tag);
        }
        // The PDF layouts pass through the same path, so a PDF page view must carry its tag just
        // as a screen layout does.
        case  LAYOUT_PDFBATTERY: {
          if("layout/pdf_battery_0".equals(tag)) {
            return new PdfBatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFPAGE: {
          if("layout/pdf_page_0".equals(tag)) {
            return new PdfPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFSUMMARY: {
          if("layout/pdf_summary_0".equals(tag)) {
            return new PdfSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_summary is invalid. Received: " + tag);
        }
        // The last case, index 47. After it the switch has covered every value the lookup table
        // can return.
        case  LAYOUT_TOOLBARCUSTOM: {
          if("layout/toolbar_custom_0".equals(tag)) {
            return new ToolbarCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_custom is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP reach here, because every index from 1
    // to 47 has a case that returns or throws.
    return null;
  }

  /**
   * Multi-root variant for a binding built over several root views. A null or empty array returns
   * null. For a known layout, a first view with no tag throws. No branch constructs a binding, so
   * every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This test comes before any array access, so views[0] below cannot throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method, with 0 for unknown ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached by every path that does not throw, whether the layout is known or not.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. For example, "layout/pdf_page_0"
   * returns R.layout.pdf_page, while a string with no entry, such as "layout/pdf_page_1", returns
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same result an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers and returns null on a miss. That null is turned into 0 rather
    // than unboxed, because unboxing null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup, so 12 gives "pageNo" and 33
   * gives "viewModel". An id with no entry returns null, because SparseArray.get returns null for
   * absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the mappers this one depends on. The list holds exactly one entry: a new instance of
   * the data binding library's base-adapters DataBinderMapperImpl, a different class from this one
   * despite the shared simple name.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because the simple name DataBinderMapperImpl already refers to
    // the enclosing class in this file. A new instance is created on each call.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables, read only by convertBrIdToString. As a
   * nested static class, it builds its table the first time sKeys is used, not when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 40 with no gaps, and each id is put once, so no entry overwrites another.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      // Id 0 is "_all", the library's name for every property at once rather than a variable
      // declared in one layout.
      sKeys.put(0, "_all");
      sKeys.put(1, "myBatteriesFragment");
      sKeys.put(2, "listener");
      sKeys.put(3, "warrantyItem");
      sKeys.put(4, "title");
      sKeys.put(5, "identifyBatteryFragment");
      sKeys.put(6, "vehicle");
      sKeys.put(7, "mainActivity");
      sKeys.put(8, "detailsViewModel");
      sKeys.put(9, "itemBattery");
      sKeys.put(10, "batterySummary");
      sKeys.put(11, "sectionTitle");
      // "pageNo" here and "totalPages" at id 32 are separate variables with separate ids, so a
      // lookup for one never returns the other.
      sKeys.put(12, "pageNo");
      sKeys.put(13, "identifyBatteryActivity");
      sKeys.put(14, "itemPhoto");
      sKeys.put(15, "warranty");
      sKeys.put(16, "fragmentHelp");
      sKeys.put(17, "batteryViewModel");
      sKeys.put(18, "qrCodeActivity");
      sKeys.put(19, "batteryDetailHeader");
      sKeys.put(20, "quantity");
      sKeys.put(21, "activityTerms");
      sKeys.put(22, "detailText");
      sKeys.put(23, "splashActivity");
      sKeys.put(24, "finViewModel");
      sKeys.put(25, "summaryViewModel");
      sKeys.put(26, "stateOfHealthFragment");
      sKeys.put(27, "batteryListUpdate");
      sKeys.put(28, "batteryUpdateItem");
      sKeys.put(29, "fragmentSettings");
      sKeys.put(30, "releaseNotesActivityViewModel");
      sKeys.put(31, "batteryGridUpdate");
      sKeys.put(32, "totalPages");
      sKeys.put(33, "viewModel");
      sKeys.put(34, "batteryDetail");
      sKeys.put(35, "chartFragment");
      sKeys.put(36, "itemBatteryItem");
      sKeys.put(37, "settingLabel");
      sKeys.put(38, "overflowMenuActivity");
      sKeys.put(39, "pdfPreviewViewModel");
      // Id 40 is the last entry, so convertBrIdToString returns null for 41 and above.
      sKeys.put(40, "batteryCharging");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId. Like InnerBrLookup, it builds its table the
   * first time sKeys is used.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 47 up to a 64-slot table, whose resize threshold at the default
     * 0.75 load factor is 48, so all 47 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Each key must match, character for character, the literal tested in the corresponding
      // getDataBinder case. That way a tag that getLayoutId resolves to a layout is also accepted
      // when that layout is bound. Keys are unique, so no later put replaces an earlier one.
      sKeys.put("layout/activity_battery_detail_0", com.solledor.android.app.R.layout.activity_battery_detail);
      sKeys.put("layout/activity_battery_grid_update_0", com.solledor.android.app.R.layout.activity_battery_grid_update);
      sKeys.put("layout/activity_battery_list_update_0", com.solledor.android.app.R.layout.activity_battery_list_update);
      sKeys.put("layout/activity_battery_selection_0", com.solledor.android.app.R.layout.activity_battery_selection);
      sKeys.put("layout/activity_fin_0", com.solledor.android.app.R.layout.activity_fin);
      sKeys.put("layout/activity_generate_report_0", com.solledor.android.app.R.layout.activity_generate_report);
      sKeys.put("layout/activity_identify_battery_0", com.solledor.android.app.R.layout.activity_identify_battery);
      sKeys.put("layout/activity_main_0", com.solledor.android.app.R.layout.activity_main);
      sKeys.put("layout/activity_overflow_menu_0", com.solledor.android.app.R.layout.activity_overflow_menu);
      sKeys.put("layout/activity_pdf_preview_0", com.solledor.android.app.R.layout.activity_pdf_preview);
      sKeys.put("layout/activity_qr_code_0", com.solledor.android.app.R.layout.activity_qr_code);
      sKeys.put("layout/activity_release_notes_0", com.solledor.android.app.R.layout.activity_release_notes);
      sKeys.put("layout/activity_splash_screen_0", com.solledor.android.app.R.layout.activity_splash_screen);
      sKeys.put("layout/activity_terms_0", com.solledor.android.app.R.layout.activity_terms);
      sKeys.put("layout/battery_charging_view_0", com.solledor.android.app.R.layout.battery_charging_view);
      sKeys.put("layout/battery_detail_header_0", com.solledor.android.app.R.layout.battery_detail_header);
      sKeys.put("layout/fragment_chart_0", com.solledor.android.app.R.layout.fragment_chart);
      sKeys.put("layout/fragment_details_0", com.solledor.android.app.R.layout.fragment_details);
      sKeys.put("layout/fragment_full_report_0", com.solledor.android.app.R.layout.fragment_full_report);
      sKeys.put("layout/fragment_help_0", com.solledor.android.app.R.layout.fragment_help);
      sKeys.put("layout/fragment_identify_battery_0", com.solledor.android.app.R.layout.fragment_identify_battery);
      sKeys.put("layout/fragment_my_batteries_0", com.solledor.android.app.R.layout.fragment_my_batteries);
      sKeys.put("layout/fragment_partial_report_0", com.solledor.android.app.R.layout.fragment_partial_report);
      sKeys.put("layout/fragment_settings_0", com.solledor.android.app.R.layout.fragment_settings);
      sKeys.put("layout/fragment_state_of_health_0", com.solledor.android.app.R.layout.fragment_state_of_health);
      sKeys.put("layout/fragment_warranty_0", com.solledor.android.app.R.layout.fragment_warranty);
      // The 12v item keys keep the "12v" segment exactly as the switch literals do; any difference
      // would make getLayoutId return 0 for those tags.
      sKeys.put("layout/item_battery_12v_update_failed_0", com.solledor.android.app.R.layout.item_battery_12v_update_failed);
      sKeys.put("layout/item_battery_12v_update_processing_0", com.solledor.android.app.R.layout.item_battery_12v_update_processing);
      sKeys.put("layout/item_battery_12v_update_succeeded_0", com.solledor.android.app.R.layout.item_battery_12v_update_succeeded);
      sKeys.put("layout/item_battery_info_0", com.solledor.android.app.R.layout.item_battery_info);
      sKeys.put("layout/item_battery_info_summary_0", com.solledor.android.app.R.layout.item_battery_info_summary);
      sKeys.put("layout/item_battery_info_title_0", com.solledor.android.app.R.layout.item_battery_info_title);
      sKeys.put("layout/item_battery_quantity_0", com.solledor.android.app.R.layout.item_battery_quantity);
      sKeys.put("layout/item_battery_upgrade_0", com.solledor.android.app.R.layout.item_battery_upgrade);
      sKeys.put("layout/item_battery_view_0", com.solledor.android.app.R.layout.item_battery_view);
      sKeys.put("layout/item_help_header_0", com.solledor.android.app.R.layout.item_help_header);
      sKeys.put("layout/item_help_images_question_0", com.solledor.android.app.R.layout.item_help_images_question);
      sKeys.put("layout/item_help_question_0", com.solledor.android.app.R.layout.item_help_question);
      sKeys.put("layout/item_report_error_0", com.solledor.android.app.R.layout.item_report_error);
      sKeys.put("layout/item_setting_label_0", com.solledor.android.app.R.layout.item_setting_label);
      sKeys.put("layout/item_vehicle_detail_photo_0", com.solledor.android.app.R.layout.item_vehicle_detail_photo);
      sKeys.put("layout/item_vehicle_detail_text_0", com.solledor.android.app.R.layout.item_vehicle_detail_text);
      sKeys.put("layout/item_warranty_0", com.solledor.android.app.R.layout.item_warranty);
      sKeys.put("layout/pdf_battery_0", com.solledor.android.app.R.layout.pdf_battery);
      sKeys.put("layout/pdf_page_0", com.solledor.android.app.R.layout.pdf_page);
      sKeys.put("layout/pdf_summary_0", com.solledor.android.app.R.layout.pdf_summary);
      // This is the 47th key, one for each R.layout id in INTERNAL_LAYOUT_ID_LOOKUP, so both
      // directions cover the same set of layouts.
      sKeys.put("layout/toolbar_custom_0", com.solledor.android.app.R.layout.toolbar_custom);
    }
  }
}
