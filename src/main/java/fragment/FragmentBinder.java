package fragment;

/**
 * The last page of TestActivity's pager (TestsPagerAdapter's default page): a Hilt fragment that
 * HiltBaseFragment injects through FragmentInjector.
 */
public class FragmentBinder extends HiltBaseFragment {
}
