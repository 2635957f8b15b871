/*
 * Inflates layouts through data binding under Robolectric. One test checks that a bound text view
 * follows its view model. The other checks that every layout file in src/main/res/layout, apart
 * from three plain ones, inflates to a generated binding named after the layout.
 */
package com.solledor.android.app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.BatteryDetailHeaderViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private LayoutInflater inflater() {
        // The AppTheme wrapper lets the theme attributes used in the layouts resolve during
        // inflation.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void boundTextFollowsTheObservableField() {
        BatteryDetailHeaderBinding binding = DataBindingUtil.inflate(inflater(), R.layout.battery_detail_header, null, false);
        BatteryDetailHeaderViewModel viewModel = new BatteryDetailHeaderViewModel();
        viewModel.setmVehicleName("Truck 7");
        binding.setBatteryDetailHeader(viewModel);
        // executePendingBindings applies the view model at once instead of waiting for the next
        // frame.
        binding.executePendingBindings();
        assertEquals("Truck 7", binding.vehicleLicencePlate.getText().toString());

        viewModel.setmVehicleName("Boat 2");
        // The change is only scheduled, so idling the main looper lets the rebind run before the
        // text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Boat 2", binding.vehicleLicencePlate.getText().toString());
    }

    @Test
    public void everyLayoutOfTheMapperInflatesToItsBinding() throws Exception {
        List<String> plain = Arrays.asList("dialog_progress", "textview_body", "textview_header");
        // The folder comes from the project.dir system property. Each file name minus .xml must
        // name an R.layout field, or getField throws.
        for (String file : new File(System.getProperty("project.dir"), "src/main/res/layout").list()) {
            Field field = R.layout.class.getField(file.replace(".xml", ""));
            if (plain.contains(field.getName())) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater(), field.getInt(null), null, false);
            assertNotNull(field.getName(), binding);
            // battery_detail_header, for example, must give BatteryDetailHeaderBindingImpl.
            String expected = toCamel(field.getName()) + "BindingImpl";
            assertEquals(field.getName(), expected, binding.getClass().getSimpleName());
        }
    }

    private static String toCamel(String name) {
        StringBuilder result = new StringBuilder();
        for (String part : name.split("_")) {
            // Uppercases the first letter of each part between underscores, keeps the rest as it
            // is, and joins the parts with no separator.
            result.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return result.toString();
    }
}
