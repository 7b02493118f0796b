package listeners;

import android.view.View;
import android.widget.Toast;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.personalinfo.presentation.PersonalInfoFragment;
import com.lorvonex.se7etak.emr.personalinfo.presentation.PersonalInfoViewModel;

import app.common.LocalizationManager;
import databinding.FragmentPersonalInfoBinding;

/**
 * Save of the personal info screen. Height and weight must both parse as numbers; then they and
 * both switches go to the view model, which sends the update. Otherwise the "invalid inputs"
 * message is shown and nothing is sent.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final PersonalInfoFragment fragment;
    public final FragmentPersonalInfoBinding binding;

    public SaveClickListener(PersonalInfoFragment fragment, FragmentPersonalInfoBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        // String.valueOf turns a null Editable into "null", which fails to parse like empty text.
        String heightText = String.valueOf(binding.layoutHeight.input.getText());
        String weightText = String.valueOf(binding.layoutWeight.input.getText());
        double height;
        double weight;
        try {
            height = Double.parseDouble(heightText);
            weight = Double.parseDouble(weightText);
        } catch (NumberFormatException e) {
            Toast.makeText(fragment.requireContext(), LocalizationManager.instance.getString(R.string.invalid_inputs),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        PersonalInfoViewModel viewModel = fragment.getViewModel();
        viewModel.setHeight(height);
        viewModel.setWeight(weight);
        viewModel.setAlcohol(binding.switchAlcohol.isChecked());
        viewModel.setSmoker(binding.switchSmoker.isChecked());
        viewModel.updatePersonalInfo();
    }
}
