package app.ui.moredetails;

import com.lorvonex.se7etak.service.ui.moreDetials.MoreDetailsFragment;

/**
 * The object returned by generatedComponent() must implement this for inject() to succeed.
 */
public abstract interface MoreDetailsInjector
{

  public abstract void injectFragment(MoreDetailsFragment fragment);
}
