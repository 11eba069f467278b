/*
 * Abstract base for the create-passcode binding: it keeps the included PIN entry binding and the
 * toolbar handed in by the subclass, and declares setViewModel for a RebindViewModel, leaving the
 * binding work to the subclass.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.passcode3.RebindViewModel;
import app.databinding.PinEntryBinding;

public abstract class CreatePasscodeBaseBinding extends ViewDataBinding {
	public final PinEntryBinding passcodeLayout;
	public final Toolbar toolbar;
	public RebindViewModel viewModel;

	public CreatePasscodeBaseBinding(Object bindingComponent, View root, int localFieldCount, PinEntryBinding pinEntry, Toolbar toolbar) {
		super(bindingComponent, root, localFieldCount);
		this.passcodeLayout = pinEntry;
		this.toolbar = toolbar;
	}

	public abstract void setViewModel(RebindViewModel value);
}
