/*
 * Abstract base for the confirm-passcode binding: it holds the included PIN entry binding and
 * toolbar passed up by the subclass, and the ConfirmPasscodeRebindViewModel that the subclass
 * passes on to the PIN entry.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import signin.passcode.rebind.ConfirmPasscodeRebindViewModel;
import app.databinding.PinEntryBinding;

public abstract class PasscodeBaseBinding extends ViewDataBinding {
	public final PinEntryBinding passcodeLayout;
	public final Toolbar toolbar;
	public ConfirmPasscodeRebindViewModel viewModel;

	public PasscodeBaseBinding(Object bindingComponent, View root, int localFieldCount, PinEntryBinding pinEntry, Toolbar toolbar) {
		super(bindingComponent, root, localFieldCount);
		this.passcodeLayout = pinEntry;
		this.toolbar = toolbar;
	}

	public abstract void setViewModel(ConfirmPasscodeRebindViewModel value);
}
