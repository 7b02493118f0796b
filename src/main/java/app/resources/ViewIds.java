/*
 * Gives the rest of the program one named int constant per view, screen and action id. Each
 * constant is copied from the R.id field of exactly the same spelling. The class holds no logic
 * and no mutable state. Its fields are set once, when the class is first initialized, and are
 * read-only after that. Code can write ViewIds.btnPay in place of R.id.btnPay and get the same
 * int. Renaming or removing an R.id field stops the matching line here from compiling.
 */
package app.resources;

import com.lorvonex.se7etak.R;

/**
 * Declared final with a private constructor, so it can be neither instantiated nor extended, and
 * every member is reached statically as ViewIds.name. The fields only read R.id and never read
 * each other, so the order of declarations does not change any value.
 */
public final class ViewIds {
    /**
     * Empty on purpose: the class is only a namespace for constants. Because this constructor is
     * private, no subclass could call it even if the class were not final.
     */
    private ViewIds() {
    }

    /**
     * Java names are case-sensitive, so this capitalised name must be written exactly as
     * FloorLabel. It is a separate field from etFloor further down, and each holds its own copied
     * id.
     */
    public static final int FloorLabel = R.id.FloorLabel;
    /**
     * The action_ entries copy their ids like every other field; nothing here links an action to
     * the fragment constants its name mentions. The trailing digits are part of the name, so this
     * entry ends in Fragment3 while the next one ends in Fragment4. They are two distinct
     * constants.
     */
    public static final int action_addAddressFragment3_to_chosenAddressFragment = R.id.action_addAddressFragment3_to_chosenAddressFragment;
    public static final int action_addAddressPlusFragment4_to_chosenAddressFragment = R.id.action_addAddressPlusFragment4_to_chosenAddressFragment;
    /**
     * This entry and the next differ in their target segment, paymentFrag versus paymentFragment.
     * Both names also exist further down as separate constants, so choose the action by its full
     * spelling and not by the screen it seems to name.
     */
    public static final int action_addCardDetailsFragment2_to_paymentFrag = R.id.action_addCardDetailsFragment2_to_paymentFrag;
    public static final int action_addCardDetailsFragment3_to_paymentFragment = R.id.action_addCardDetailsFragment3_to_paymentFragment;
    /**
     * The segments addCardDetails and cardList do not appear as constants on their own. The
     * nearest are addCardDetailsFragment and cardListFragment, which are unrelated fields with
     * their own ids.
     */
    public static final int action_addCardDetails_to_cardList = R.id.action_addCardDetails_to_cardList;
    /**
     * Uses snake_case segments, unlike most action names in this class. No constant named
     * payment_fragment exists here; only paymentFragment and paymentFrag do.
     */
    public static final int action_add_address_to_payment_fragment = R.id.action_add_address_to_payment_fragment;
    /**
     * This entry and the four that follow share the action_back_to_ prefix and differ only in
     * their endings. Each ending copies a different id, so a lookup must match the full name,
     * suffix included.
     */
    public static final int action_back_to_address_book_from_add_address = R.id.action_back_to_address_book_from_add_address;
    public static final int action_back_to_address_book_from_add_address_plus = R.id.action_back_to_address_book_from_add_address_plus;
    /**
     * This is the shortest name in the action_back_to_saved_address group. It is a constant of its
     * own and not a base value for the two longer entries below it.
     */
    public static final int action_back_to_saved_address = R.id.action_back_to_saved_address;
    public static final int action_back_to_saved_address_from_add_address = R.id.action_back_to_saved_address_from_add_address;
    public static final int action_back_to_saved_address_from_add_address_plus = R.id.action_back_to_saved_address_from_add_address_plus;
    /**
     * This entry and action_addCardDetails_to_cardList above read as mirror images, but they are
     * two independent constants with separately copied ids.
     */
    public static final int action_cardList_to_addCardDetails = R.id.action_cardList_to_addCardDetails;
    public static final int action_cardPaymentFragment_to_paymentFragment = R.id.action_cardPaymentFragment_to_paymentFragment;
    /**
     * The name ends in linkBeanosCardBottomSheet2. Further down, linkBeanosCardBottomSheet and
     * linkBeanosCardBottomSheet2 are separate constants, so the suffix matters when pairing an
     * action with a screen id.
     */
    public static final int action_cartFragment_to_linkBeanosCardBottomSheet2 = R.id.action_cartFragment_to_linkBeanosCardBottomSheet2;
    /**
     * This entry and the next name the same two segments in opposite order. They are two distinct
     * fields, and using one in place of the other still compiles.
     */
    public static final int action_chooseLocationFragment_to_chooseLocationPicker = R.id.action_chooseLocationFragment_to_chooseLocationPicker;
    public static final int action_chooseLocationPicker_to_chooseLocationFragment = R.id.action_chooseLocationPicker_to_chooseLocationFragment;
    /**
     * The digit suffixes 3 and 4 on this entry and the next match the numbered fields
     * addAddressFragment3 and addAddressPlusFragment4 below. The match is only in the names; the
     * values are copied independently.
     */
    public static final int action_chosenAddressFragment_to_addAddressFragment3 = R.id.action_chosenAddressFragment_to_addAddressFragment3;
    public static final int action_chosenAddressFragment_to_addAddressPlusFragment4 = R.id.action_chosenAddressFragment_to_addAddressPlusFragment4;
    /**
     * This entry and the next follow the same pattern as the paymentFrag and paymentFragment pair.
     * The 2-suffixed source goes to paymentFrag and the unsuffixed one goes to paymentFragment.
     */
    public static final int action_continuePaymentFragment2_to_paymentFrag = R.id.action_continuePaymentFragment2_to_paymentFrag;
    public static final int action_continuePaymentFragment_to_paymentFragment = R.id.action_continuePaymentFragment_to_paymentFragment;
    /**
     * This entry and action_loyaltyPointsFragment_to_createVoucherFragment further down are mirror
     * names. They are separate constants, and createVoucherFragment2 is a third, unrelated field.
     */
    public static final int action_createVoucherFragment_to_loyaltyPointsFragment = R.id.action_createVoucherFragment_to_loyaltyPointsFragment;
    /**
     * This entry and the next form a chain by name: customer number, then plans, then OTP. The
     * same pattern repeats for the valu entries, while the sohola entries add a review step
     * between plans and OTP.
     */
    public static final int action_forsaCustomerNumberFragment_to_forsaPlansFragment = R.id.action_forsaCustomerNumberFragment_to_forsaPlansFragment;
    public static final int action_forsaPlansFragment_to_forsaOTPFragment = R.id.action_forsaPlansFragment_to_forsaOTPFragment;
    /**
     * This is one of the few actions whose source is homeFragment. homeFragment and
     * settingsFragment both exist below as constants.
     */
    public static final int action_homeFragment_to_settingsFragment = R.id.action_homeFragment_to_settingsFragment;
    public static final int action_linkBeanosCardBottomSheet_to_addCardDetailsFragment3 = R.id.action_linkBeanosCardBottomSheet_to_addCardDetailsFragment3;
    public static final int action_linkBeanosCardBottomSheet_to_paymentFragment = R.id.action_linkBeanosCardBottomSheet_to_paymentFragment;
    /**
     * The source segment loginAnonymousFragment matches a constant below. It is distinct from
     * loginFragment, which has its own id.
     */
    public static final int action_loginAnonymousFragment_to_paymentFragment = R.id.action_loginAnonymousFragment_to_paymentFragment;
    /**
     * No constant is named login or home on its own. The closest are loginFragment and
     * homeFragment, whose ids are copied separately from this one.
     */
    public static final int action_login_to_home = R.id.action_login_to_home;
    public static final int action_loyaltyPointsFragment_to_createVoucherFragment = R.id.action_loyaltyPointsFragment_to_createVoucherFragment;
    /**
     * The suffix here is 3 (addAddressPlusFragment3), while the chosenAddressFragment entries
     * above use 4. Each numbered name is a different field.
     */
    public static final int action_myAddressBookFragment_to_addAddressPlusFragment3 = R.id.action_myAddressBookFragment_to_addAddressPlusFragment3;
    /**
     * This entry and the next start from paymentFrag, whereas the six entries after them start
     * from paymentFragment. The source segments differ only by the word ending, so read them
     * carefully.
     */
    public static final int action_paymentFrag_to_addCardDetailsFragment2 = R.id.action_paymentFrag_to_addCardDetailsFragment2;
    public static final int action_paymentFrag_to_continuePaymentFragment2 = R.id.action_paymentFrag_to_continuePaymentFragment2;
    public static final int action_paymentFragment_to_addCardDetailsFragment3 = R.id.action_paymentFragment_to_addCardDetailsFragment3;
    /**
     * No constant named addressFragment exists here. The target segment does not match any field
     * name in this class.
     */
    public static final int action_paymentFragment_to_addressFragment = R.id.action_paymentFragment_to_addressFragment;
    public static final int action_paymentFragment_to_cardPaymentFragment = R.id.action_paymentFragment_to_cardPaymentFragment;
    public static final int action_paymentFragment_to_continuePaymentFragment = R.id.action_paymentFragment_to_continuePaymentFragment;
    public static final int action_paymentFragment_to_forsaCustomerNumberFragment = R.id.action_paymentFragment_to_forsaCustomerNumberFragment;
    /**
     * Its target is linkBeanosCardBottomSheet without a digit. The cartFragment action above
     * targets the 2-suffixed sheet.
     */
    public static final int action_paymentFragment_to_linkBeanosCardBottomSheet = R.id.action_paymentFragment_to_linkBeanosCardBottomSheet;
    public static final int action_paymentFragment_to_soholaCustomerNumberFragment = R.id.action_paymentFragment_to_soholaCustomerNumberFragment;
    public static final int action_paymentFragment_to_valuCustomerNumberFragment = R.id.action_paymentFragment_to_valuCustomerNumberFragment;
    /**
     * This name, like action_to_add_address below, has no source segment. It still holds a single
     * copied id like the others.
     */
    public static final int action_pop_to_home = R.id.action_pop_to_home;
    public static final int action_savedAddressesFragment_to_addAddressFragment = R.id.action_savedAddressesFragment_to_addAddressFragment;
    public static final int action_savedAddressesFragment_to_addAddressPlusFragment2 = R.id.action_savedAddressesFragment_to_addAddressPlusFragment2;
    /**
     * The target segment payment is not a constant here; only paymentFrag and paymentFragment are.
     */
    public static final int action_savedAddressesFragment_to_payment = R.id.action_savedAddressesFragment_to_payment;
    public static final int action_settingsFragment_to_loginFragment = R.id.action_settingsFragment_to_loginFragment;
    /**
     * The three sohola actions from here on form the longest chain in this class. Each is a
     * separate field, and nothing here enforces the order of the steps.
     */
    public static final int action_soholaCustomerNumberFragment_to_soholaPlansFragment = R.id.action_soholaCustomerNumberFragment_to_soholaPlansFragment;
    public static final int action_soholaPlansFragment_to_soholaReviewFragment = R.id.action_soholaPlansFragment_to_soholaReviewFragment;
    public static final int action_soholaReviewFragment_to_soholaOTPFragment = R.id.action_soholaReviewFragment_to_soholaOTPFragment;
    /**
     * The name has no source segment and uses snake_case for its target. No constant named
     * add_address exists; add_address_nav and add_address_navg below are different fields.
     */
    public static final int action_to_add_address = R.id.action_to_add_address;
    public static final int action_valuCustomerNumberFragment_to_valuPlansFragment = R.id.action_valuCustomerNumberFragment_to_valuPlansFragment;
    public static final int action_valuPlansFragment_to_valuOTPFragment = R.id.action_valuPlansFragment_to_valuOTPFragment;
    /**
     * The numbered variants from here down to addCardDetailsFragment3 are distinct fields. For
     * example, addAddressFragment, addAddressFragment2 and addAddressFragment3 each copy a
     * different R.id field. The unsuffixed name is not an alias for the first numbered one.
     */
    public static final int addAddressFragment = R.id.addAddressFragment;
    public static final int addAddressFragment2 = R.id.addAddressFragment2;
    public static final int addAddressFragment3 = R.id.addAddressFragment3;
    public static final int addAddressPlusFragment = R.id.addAddressPlusFragment;
    public static final int addAddressPlusFragment2 = R.id.addAddressPlusFragment2;
    public static final int addAddressPlusFragment3 = R.id.addAddressPlusFragment3;
    public static final int addAddressPlusFragment4 = R.id.addAddressPlusFragment4;
    public static final int addCardDetailsFragment = R.id.addCardDetailsFragment;
    public static final int addCardDetailsFragment2 = R.id.addCardDetailsFragment2;
    public static final int addCardDetailsFragment3 = R.id.addCardDetailsFragment3;
    /**
     * add_address_nav and add_address_navg differ only by a trailing g. They are two separate
     * constants, so a typo between them still compiles but gives the other id.
     */
    public static final int add_address_nav = R.id.add_address_nav;
    public static final int add_address_navg = R.id.add_address_navg;
    public static final int addressConstraint = R.id.addressConstraint;
    public static final int addressContainer = R.id.addressContainer;
    /**
     * admin_fees_container is in snake_case, while tvAdminFees and tvAdminFeesLabel further down
     * use camelCase. Each spelling is its own field.
     */
    public static final int admin_fees_container = R.id.admin_fees_container;
    public static final int amountTitle = R.id.amountTitle;
    public static final int apartmentLabel = R.id.apartmentLabel;
    public static final int applyTips = R.id.applyTips;
    /**
     * beanosBalanceContainer, beanosCashCardView and the two snake_case beanos_cash entries after
     * them are separate ids, despite their shared prefix.
     */
    public static final int beanosBalanceContainer = R.id.beanosBalanceContainer;
    public static final int beanosCashCardView = R.id.beanosCashCardView;
    public static final int beanos_cash_balance = R.id.beanos_cash_balance;
    public static final int beanos_cash_section_label = R.id.beanos_cash_section_label;
    public static final int beneficiary_name_container = R.id.beneficiary_name_container;
    public static final int borderLayout = R.id.borderLayout;
    /**
     * bottom_sheet is a generic name with no screen prefix. Its value depends only on
     * R.id.bottom_sheet.
     */
    public static final int bottom_sheet = R.id.bottom_sheet;
    public static final int branchContainer = R.id.branchContainer;
    public static final int branch_label = R.id.branch_label;
    public static final int branch_title = R.id.branch_title;
    public static final int bsLabel = R.id.bsLabel;
    /**
     * btnAddAddress and btnAddNewAddress are two different constants, one name a word longer than
     * the other.
     */
    public static final int btnAddAddress = R.id.btnAddAddress;
    public static final int btnAddNewAddress = R.id.btnAddNewAddress;
    public static final int btnApplyLya = R.id.btnApplyLya;
    public static final int btnApplyVoucher = R.id.btnApplyVoucher;
    public static final int btnCancel = R.id.btnCancel;
    public static final int btnConfirm = R.id.btnConfirm;
    /**
     * btnConfirmPayment here and btn_confirm_payment a few entries below spell the same words in
     * different cases. They copy two different R.id fields.
     */
    public static final int btnConfirmPayment = R.id.btnConfirmPayment;
    public static final int btnContinue = R.id.btnContinue;
    public static final int btnDone = R.id.btnDone;
    public static final int btnLogout = R.id.btnLogout;
    public static final int btnPay = R.id.btnPay;
    public static final int btnSelect = R.id.btnSelect;
    public static final int btnSubmitValuPhone = R.id.btnSubmitValuPhone;
    /**
     * The snake_case btn_ entries from here to btn_set_location sit after the camelCase btn
     * entries because underscore sorts after the capital letters in this list. The position does
     * not affect their values.
     */
    public static final int btn_confirm_payment = R.id.btn_confirm_payment;
    public static final int btn_create_voucher = R.id.btn_create_voucher;
    public static final int btn_link_beanos_card = R.id.btn_link_beanos_card;
    public static final int btn_set_location = R.id.btn_set_location;
    public static final int buildingLabel = R.id.buildingLabel;
    public static final int cardHolderNameLabel = R.id.cardHolderNameLabel;
    /**
     * cardListFragment is the field whose name matches the cardList segment in the card actions
     * above.
     */
    public static final int cardListFragment = R.id.cardListFragment;
    public static final int cardNumberLabel = R.id.cardNumberLabel;
    public static final int cardOrCashBalanceContainerLayout = R.id.cardOrCashBalanceContainerLayout;
    public static final int cardPaymentFragment = R.id.cardPaymentFragment;
    public static final int cardPinLabel = R.id.cardPinLabel;
    public static final int cardViewHeader = R.id.cardViewHeader;
    public static final int cardViewVoucherValue = R.id.cardViewVoucherValue;
    /**
     * card_tokenization has no camelCase counterpart in this class; it copies
     * R.id.card_tokenization alone.
     */
    public static final int card_tokenization = R.id.card_tokenization;
    public static final int cartFragment = R.id.cartFragment;
    /**
     * cart_navigation uses a _navigation ending, while other names here end in _nav. That is an
     * exact spelling to keep when looking it up.
     */
    public static final int cart_navigation = R.id.cart_navigation;
    public static final int cashBalanceContainer = R.id.cashBalanceContainer;
    public static final int cashbackAmount = R.id.cashbackAmount;
    public static final int cbSaveCard = R.id.cbSaveCard;
    public static final int chooseLocationFragment = R.id.chooseLocationFragment;
    public static final int chooseLocationPicker = R.id.chooseLocationPicker;
    /**
     * choosePaymentClMain, clMain and cl_main further down are three distinct constants, even
     * though their names overlap.
     */
    public static final int choosePaymentClMain = R.id.choosePaymentClMain;
    public static final int choose_location_nav = R.id.choose_location_nav;
    public static final int chosenAddressFragment = R.id.chosenAddressFragment;
    public static final int chosen_address_nav = R.id.chosen_address_nav;
    public static final int clDifferentLocation = R.id.clDifferentLocation;
    /**
     * clMain and cl_main, three entries below, are separate fields. A lookup must use the spelling
     * the target declares.
     */
    public static final int clMain = R.id.clMain;
    public static final int clRedeemDetail = R.id.clRedeemDetail;
    public static final int clSearch = R.id.clSearch;
    public static final int cl_main = R.id.cl_main;
    public static final int confirmCvvLabel = R.id.confirmCvvLabel;
    /**
     * continuePaymentFragment and continuePaymentFragment2 are separate ids. They match the source
     * segments of the two continuePayment actions above.
     */
    public static final int continuePaymentFragment = R.id.continuePaymentFragment;
    public static final int continuePaymentFragment2 = R.id.continuePaymentFragment2;
    public static final int courier_view = R.id.courier_view;
    /**
     * createVoucherFragment and createVoucherFragment2 are separate fields. Only the unsuffixed
     * name appears in the action names above.
     */
    public static final int createVoucherFragment = R.id.createVoucherFragment;
    public static final int createVoucherFragment2 = R.id.createVoucherFragment2;
    /**
     * create_on_date and created_on_label differ in more than their suffix (create versus
     * created). Keep each spelling exactly.
     */
    public static final int create_on_date = R.id.create_on_date;
    public static final int create_voucher_description = R.id.create_voucher_description;
    public static final int create_voucher_nav = R.id.create_voucher_nav;
    public static final int created_on_label = R.id.created_on_label;
    public static final int creditCardContainer = R.id.creditCardContainer;
    public static final int currencyLayout = R.id.currencyLayout;
    public static final int cvvLabel = R.id.cvvLabel;
    /**
     * dateContainer, dateLabel and dateValue use camelCase, while date_time and date_time_label
     * use snake_case. They are five independent ids.
     */
    public static final int dateContainer = R.id.dateContainer;
    public static final int dateLabel = R.id.dateLabel;
    public static final int dateValue = R.id.dateValue;
    public static final int date_time = R.id.date_time;
    public static final int date_time_label = R.id.date_time_label;
    public static final int deliveryFeesContainer = R.id.deliveryFeesContainer;
    public static final int deliveryFeesLabel = R.id.deliveryFeesLabel;
    public static final int discountContainer = R.id.discountContainer;
    public static final int discountLabel = R.id.discountLabel;
    /**
     * down_payment and down_payment_1 are two constants, and the _1 is part of the name. The three
     * down_payment_container variants that follow are also separate fields.
     */
    public static final int down_payment = R.id.down_payment;
    public static final int down_payment_1 = R.id.down_payment_1;
    public static final int down_payment_container = R.id.down_payment_container;
    public static final int down_payment_container_order_summary = R.id.down_payment_container_order_summary;
    public static final int down_payment_container_plan_details = R.id.down_payment_container_plan_details;
    /**
     * edMobileNumber, edSearch and edValuPhoneNumber use an ed prefix, while the entries from
     * etAmount onward use et. Match the prefix exactly, because both forms occur.
     */
    public static final int edMobileNumber = R.id.edMobileNumber;
    public static final int edSearch = R.id.edSearch;
    public static final int edValuPhoneNumber = R.id.edValuPhoneNumber;
    /**
     * editText is the bare name. The editText_ entries after it are different fields and do not
     * derive from it.
     */
    public static final int editText = R.id.editText;
    public static final int editText_card_holder_name = R.id.editText_card_holder_name;
    public static final int editText_cashback_amount = R.id.editText_cashback_amount;
    public static final int editText_down_payment = R.id.editText_down_payment;
    public static final int editText_tou_amount = R.id.editText_tou_amount;
    public static final int editText_value_customer_mobile = R.id.editText_value_customer_mobile;
    /**
     * emailEt and mobileEt put the Et at the end, unlike the et-prefixed fields. Each is its own
     * constant.
     */
    public static final int emailEt = R.id.emailEt;
    public static final int emailLabel = R.id.emailLabel;
    public static final int equalSign = R.id.equalSign;
    public static final int etAmount = R.id.etAmount;
    public static final int etApartment = R.id.etApartment;
    public static final int etArea = R.id.etArea;
    public static final int etBeneficiaryName = R.id.etBeneficiaryName;
    public static final int etBuilding = R.id.etBuilding;
    public static final int etCardHolderName = R.id.etCardHolderName;
    public static final int etCardNumber = R.id.etCardNumber;
    public static final int etCardPin = R.id.etCardPin;
    public static final int etCity = R.id.etCity;
    /**
     * etConfirmCardPin and etConfirmCvv sit next to etCardPin and etCvv but copy different R.id
     * fields.
     */
    public static final int etConfirmCardPin = R.id.etConfirmCardPin;
    public static final int etConfirmCvv = R.id.etConfirmCvv;
    public static final int etCourier = R.id.etCourier;
    public static final int etCustomerId = R.id.etCustomerId;
    public static final int etCvv = R.id.etCvv;
    public static final int etDeliveryType = R.id.etDeliveryType;
    public static final int etExpiryDate = R.id.etExpiryDate;
    public static final int etFloor = R.id.etFloor;
    public static final int etFullName = R.id.etFullName;
    public static final int etGovernorate = R.id.etGovernorate;
    public static final int etLandmark = R.id.etLandmark;
    /**
     * The spelling etLyaRemainingAmnt must be kept as written, because it copies
     * R.id.etLyaRemainingAmnt. The related layout constant below is lyaRemainingAmntLayout.
     */
    public static final int etLyaRemainingAmnt = R.id.etLyaRemainingAmnt;
    public static final int etMonetaryValue = R.id.etMonetaryValue;
    public static final int etPhoneNumber = R.id.etPhoneNumber;
    public static final int etPoints = R.id.etPoints;
    /**
     * etPointsContainer and etVoucherContainer are containers named with the et prefix. They are
     * distinct from etPoints and etVoucher.
     */
    public static final int etPointsContainer = R.id.etPointsContainer;
    public static final int etSenderName = R.id.etSenderName;
    /**
     * etStreet and etStreetGeo are two fields. streetNameLabelForGeo further down is a third,
     * unrelated name.
     */
    public static final int etStreet = R.id.etStreet;
    public static final int etStreetGeo = R.id.etStreetGeo;
    public static final int etTips = R.id.etTips;
    public static final int etTipsLayout = R.id.etTipsLayout;
    /**
     * etVoucher and etVoucherCode are separate constants.
     */
    public static final int etVoucher = R.id.etVoucher;
    public static final int etVoucherCode = R.id.etVoucherCode;
    public static final int etVoucherContainer = R.id.etVoucherContainer;
    /**
     * et_search_location and the two et_sohola entries use snake_case after the et prefix.
     */
    public static final int et_search_location = R.id.et_search_location;
    public static final int et_sohola_password = R.id.et_sohola_password;
    public static final int et_sohola_phone = R.id.et_sohola_phone;
    /**
     * expire_date here and voucher_expire_date near the end are separate ids.
     */
    public static final int expire_date = R.id.expire_date;
    public static final int expiryDateLabel = R.id.expiryDateLabel;
    /**
     * fab_back is the last entry before the zaltevex group. That group breaks the alphabetical
     * run, but declaration order has no effect on values.
     */
    public static final int fab_back = R.id.fab_back;
    /**
     * zaltevexFeesContainer and zaltevex_fees_container are separate ids. A lookup must use the exact
     * name the layout declares.
     */
    public static final int zaltevexFeesContainer = R.id.zaltevexFeesContainer;
    /**
     * This entry and the next three share the zaltevex_ prefix and are four independent ids.
     * tvZaltevexFees further down also relates to them by name only.
     */
    public static final int zaltevex_accept_logo = R.id.zaltevex_accept_logo;
    public static final int zaltevex_fees_container = R.id.zaltevex_fees_container;
    public static final int zaltevex_label = R.id.zaltevex_label;
    public static final int zaltevex_order_no_card_view = R.id.zaltevex_order_no_card_view;
    /**
     * firstSeparator and first_separator, two entries below, are separate fields with separately
     * copied ids.
     */
    public static final int firstSeparator = R.id.firstSeparator;
    /**
     * first_installment_date_container here and last_installment_date_container further down are a
     * matching pair by name only.
     */
    public static final int first_installment_date_container = R.id.first_installment_date_container;
    public static final int first_separator = R.id.first_separator;
    /**
     * The three forsa fragment constants here match the segments of the forsa actions above.
     * forsa_installments_recycler is a fourth, separate id.
     */
    public static final int forsaCustomerNumberFragment = R.id.forsaCustomerNumberFragment;
    public static final int forsaOTPFragment = R.id.forsaOTPFragment;
    public static final int forsaPlansFragment = R.id.forsaPlansFragment;
    public static final int forsa_installments_recycler = R.id.forsa_installments_recycler;
    public static final int fullNameLabel = R.id.fullNameLabel;
    public static final int guideline = R.id.guideline;
    /**
     * header, guideline and similar generic names carry no screen prefix. Their values depend only
     * on the R.id field of the same name.
     */
    public static final int header = R.id.header;
    public static final int homeFragment = R.id.homeFragment;
    /**
     * hostFragment is not referenced in any action name in this class.
     */
    public static final int hostFragment = R.id.hostFragment;
    public static final int icCard = R.id.icCard;
    public static final int icCoupon = R.id.icCoupon;
    public static final int ic_location = R.id.ic_location;
    /**
     * ic_tips_card_view uses the ic_ prefix, while icCard and icCoupon use camelCase. All three
     * are separate constants.
     */
    public static final int ic_tips_card_view = R.id.ic_tips_card_view;
    public static final int imageView = R.id.imageView;
    public static final int installment_value_container = R.id.installment_value_container;
    /**
     * installments_Available mixes snake_case with a capital letter. Java's case sensitivity means
     * it must be written exactly so.
     */
    public static final int installments_Available = R.id.installments_Available;
    /**
     * interestContainer, interestRateContainer and interest_amount_container are three different
     * ids. Keep each one's case style when looking it up.
     */
    public static final int interestContainer = R.id.interestContainer;
    public static final int interestLabel = R.id.interestLabel;
    public static final int interestRateContainer = R.id.interestRateContainer;
    public static final int interestValue = R.id.interestValue;
    public static final int interest_amount_container = R.id.interest_amount_container;
    public static final int itemTaxesContainer = R.id.itemTaxesContainer;
    public static final int ivAdd = R.id.ivAdd;
    public static final int ivAgree = R.id.ivAgree;
    /**
     * ivApplyAmountForAVL and ivApplyReddem copy R.id fields of those exact spellings.
     */
    public static final int ivApplyAmountForAVL = R.id.ivApplyAmountForAVL;
    public static final int ivApplyReddem = R.id.ivApplyReddem;
    public static final int ivBack = R.id.ivBack;
    public static final int ivCancel = R.id.ivCancel;
    public static final int ivCardType = R.id.ivCardType;
    /**
     * ivClose here and iv_close further down are two constants. The same pattern holds for
     * ivIcPayment versus iv_ic_payment_method.
     */
    public static final int ivClose = R.id.ivClose;
    public static final int ivDelete = R.id.ivDelete;
    public static final int ivDeleteVoucher = R.id.ivDeleteVoucher;
    public static final int ivExpandArrow = R.id.ivExpandArrow;
    public static final int ivIcAddress = R.id.ivIcAddress;
    public static final int ivIcPayment = R.id.ivIcPayment;
    public static final int ivIcPoints = R.id.ivIcPoints;
    public static final int ivMinus = R.id.ivMinus;
    public static final int ivProduct = R.id.ivProduct;
    public static final int ivQR = R.id.ivQR;
    /**
     * ivRadio and the ivRadio-prefixed entries after it are independent fields. ivRadioCheck is
     * not derived from ivRadio.
     */
    public static final int ivRadio = R.id.ivRadio;
    public static final int ivRadioCheck = R.id.ivRadioCheck;
    public static final int ivRadioHome = R.id.ivRadioHome;
    public static final int ivRadioIsDefault = R.id.ivRadioIsDefault;
    public static final int ivRadioNotification = R.id.ivRadioNotification;
    public static final int ivRadioOther = R.id.ivRadioOther;
    public static final int ivRadioQR = R.id.ivRadioQR;
    public static final int ivRadioWork = R.id.ivRadioWork;
    public static final int ivScan = R.id.ivScan;
    public static final int ivSearch = R.id.ivSearch;
    public static final int ivSelect = R.id.ivSelect;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_ic_info = R.id.iv_ic_info;
    public static final int iv_ic_payment_method = R.id.iv_ic_payment_method;
    public static final int iv_ic_payment_method_beanos_card = R.id.iv_ic_payment_method_beanos_card;
    public static final int iv_selected_location = R.id.iv_selected_location;
    public static final int landmarkLabel = R.id.landmarkLabel;
    public static final int last_installment_date_container = R.id.last_installment_date_container;
    /**
     * layoutAmountCashBack, layoutDownPayment and layoutTOUAmount start with layout, while
     * lyaRemainingAmntLayout and loyaltyAndVoucherLayout end with it. Both patterns occur, so
     * match the exact name.
     */
    public static final int layoutAmountCashBack = R.id.layoutAmountCashBack;
    public static final int layoutDownPayment = R.id.layoutDownPayment;
    public static final int layoutTOUAmount = R.id.layoutTOUAmount;
    public static final int lineConnector = R.id.lineConnector;
    /**
     * linkBeanosCardBottomSheet and linkBeanosCardBottomSheet2 are distinct. The actions above
     * target each of them by name.
     */
    public static final int linkBeanosCardBottomSheet = R.id.linkBeanosCardBottomSheet;
    public static final int linkBeanosCardBottomSheet2 = R.id.linkBeanosCardBottomSheet2;
    public static final int link_beanos_body = R.id.link_beanos_body;
    public static final int link_beanos_label = R.id.link_beanos_label;
    public static final int llAddressHeader = R.id.llAddressHeader;
    public static final int llAddressType = R.id.llAddressType;
    public static final int llCardDetails = R.id.llCardDetails;
    public static final int llContainer = R.id.llContainer;
    public static final int llEPaymentOptions = R.id.llEPaymentOptions;
    /**
     * The spelling llIsDeafault must be kept as written, because it copies R.id.llIsDeafault.
     */
    public static final int llIsDeafault = R.id.llIsDeafault;
    public static final int llRecycler = R.id.llRecycler;
    public static final int llRoot = R.id.llRoot;
    public static final int llShippingType = R.id.llShippingType;
    /**
     * ll_main, ll_main_container and llRoot are three separate ids.
     */
    public static final int ll_main = R.id.ll_main;
    public static final int ll_main_container = R.id.ll_main_container;
    public static final int loanNumberContainer = R.id.loanNumberContainer;
    public static final int loanNumberValue = R.id.loanNumberValue;
    /**
     * loanNumberabel is the exact name of the copied field. It pairs with loanNumberContainer and
     * loanNumberValue by name only.
     */
    public static final int loanNumberabel = R.id.loanNumberabel;
    public static final int lock_logo = R.id.lock_logo;
    public static final int loginAnonymousFragment = R.id.loginAnonymousFragment;
    public static final int loginFragment = R.id.loginFragment;
    /**
     * loyaltyAndVoucherInputLayout and loyaltyAndVoucherLayout differ only by the word Input. Both
     * exist.
     */
    public static final int loyaltyAndVoucherInputLayout = R.id.loyaltyAndVoucherInputLayout;
    public static final int loyaltyAndVoucherLayout = R.id.loyaltyAndVoucherLayout;
    public static final int loyaltyLabel = R.id.loyaltyLabel;
    public static final int loyaltyPointsFragment = R.id.loyaltyPointsFragment;
    public static final int loyalty_points_nav = R.id.loyalty_points_nav;
    public static final int lyaRemainingAmntLayout = R.id.lyaRemainingAmntLayout;
    public static final int lya_error_msg = R.id.lya_error_msg;
    public static final int mainContainer = R.id.mainContainer;
    /**
     * main_nav and the other _nav names are ordinary int constants here, like every view id.
     */
    public static final int main_nav = R.id.main_nav;
    public static final int manage_address = R.id.manage_address;
    public static final int manage_cards_nav = R.id.manage_cards_nav;
    public static final int map = R.id.map;
    public static final int mapContainer = R.id.mapContainer;
    /**
     * max_dawn_payment and max_down_payment on the next line differ by one letter. They copy two
     * different R.id fields, so choosing the wrong one still compiles.
     */
    public static final int max_dawn_payment = R.id.max_dawn_payment;
    public static final int max_down_payment = R.id.max_down_payment;
    public static final int minRedeemPoints = R.id.minRedeemPoints;
    public static final int mobileEt = R.id.mobileEt;
    public static final int mobileLabel = R.id.mobileLabel;
    public static final int moneyUnit = R.id.moneyUnit;
    public static final int moneyValue = R.id.moneyValue;
    /**
     * monthlyTenorValue, monthlyTenorValueCurrency and monthly_tenor_value_container are three ids
     * in two case styles.
     */
    public static final int monthlyTenorValue = R.id.monthlyTenorValue;
    public static final int monthlyTenorValueCurrency = R.id.monthlyTenorValueCurrency;
    public static final int monthly_tenor_value_container = R.id.monthly_tenor_value_container;
    public static final int myAddressBookFragment = R.id.myAddressBookFragment;
    public static final int my_location_button = R.id.my_location_button;
    public static final int navigate = R.id.navigate;
    public static final int nestedScrollView = R.id.nestedScrollView;
    public static final int noBalanceError = R.id.noBalanceError;
    public static final int orderAmountContainer = R.id.orderAmountContainer;
    public static final int order_no_label = R.id.order_no_label;
    public static final int order_summary_card_view = R.id.order_summary_card_view;
    /**
     * otp_view and otp_wrapper are separate. The OTP fragment constants for forsa, sohola and valu
     * are further fields again.
     */
    public static final int otp_view = R.id.otp_view;
    public static final int otp_wrapper = R.id.otp_wrapper;
    public static final int paymentConstraint = R.id.paymentConstraint;
    /**
     * paymentFrag and paymentFragment on the next line are two distinct constants. The actions
     * above use both as targets and as sources.
     */
    public static final int paymentFrag = R.id.paymentFrag;
    public static final int paymentFragment = R.id.paymentFragment;
    public static final int paymentStatus = R.id.paymentStatus;
    public static final int payment_due_date_card_view = R.id.payment_due_date_card_view;
    public static final int payment_method_icon = R.id.payment_method_icon;
    public static final int payment_method_title = R.id.payment_method_title;
    /**
     * payment_nav, like main_nav, is copied the same way as every other id here.
     */
    public static final int payment_nav = R.id.payment_nav;
    public static final int pb_loading = R.id.pb_loading;
    public static final int personalDetailsHeader = R.id.personalDetailsHeader;
    public static final int phoneNumberLabel = R.id.phoneNumberLabel;
    /**
     * pints_container here and points_container below differ by one letter. They copy separate
     * R.id fields, so keep the spelling exact.
     */
    public static final int pints_container = R.id.pints_container;
    public static final int place_name = R.id.place_name;
    public static final int place_name_address = R.id.place_name_address;
    public static final int plan_details_card_view = R.id.plan_details_card_view;
    public static final int please_add_value_customer_number = R.id.please_add_value_customer_number;
    /**
     * pointsCardView and points_card_view, three entries below, are two separate ids.
     */
    public static final int pointsCardView = R.id.pointsCardView;
    /**
     * pointsHistoryProgressBar and points_history_rec_view mix case styles but share a topic by
     * name.
     */
    public static final int pointsHistoryProgressBar = R.id.pointsHistoryProgressBar;
    public static final int pointsLabel = R.id.pointsLabel;
    public static final int points_card_view = R.id.points_card_view;
    public static final int points_container = R.id.points_container;
    public static final int points_count = R.id.points_count;
    public static final int points_history_rec_view = R.id.points_history_rec_view;
    public static final int points_id = R.id.points_id;
    public static final int points_section_label = R.id.points_section_label;
    public static final int points_title = R.id.points_title;
    public static final int points_unit = R.id.points_unit;
    /**
     * powered_by and powered_by_container are separate fields.
     */
    public static final int powered_by = R.id.powered_by;
    public static final int powered_by_container = R.id.powered_by_container;
    /**
     * priceBreakdownContainerContinueFrag and price_breakdown_container, two entries below, are
     * distinct. The longer name does not alias the shorter.
     */
    public static final int priceBreakdownContainerContinueFrag = R.id.priceBreakdownContainerContinueFrag;
    public static final int priceContainer = R.id.priceContainer;
    public static final int price_breakdown_container = R.id.price_breakdown_container;
    /**
     * radioLya and radioVoucher start with radio, while other radio-like ids start with ivRadio.
     * They are not grouped in value.
     */
    public static final int radioLya = R.id.radioLya;
    public static final int radioVoucher = R.id.radioVoucher;
    public static final int receipt_items_card_view = R.id.receipt_items_card_view;
    public static final int recyclerView = R.id.recyclerView;
    public static final int recycler_child = R.id.recycler_child;
    public static final int redeemedPointsContainer = R.id.redeemedPointsContainer;
    /**
     * redeem_amount, redeemed_on_date and redeemed_on_label differ in tense as well as suffix. Use
     * the exact spelling.
     */
    public static final int redeem_amount = R.id.redeem_amount;
    public static final int redeemed_on_date = R.id.redeemed_on_date;
    public static final int redeemed_on_label = R.id.redeemed_on_label;
    public static final int remainingRedeemPoints = R.id.remainingRedeemPoints;
    public static final int rlHeader = R.id.rlHeader;
    public static final int rl_search_container = R.id.rl_search_container;
    /**
     * The rv-prefixed entries from here to rvSavedAddresses are each a separate copied id.
     */
    public static final int rvCards = R.id.rvCards;
    public static final int rvChoosePayment = R.id.rvChoosePayment;
    public static final int rvCouriers = R.id.rvCouriers;
    public static final int rvDeliveryType = R.id.rvDeliveryType;
    public static final int rvGoogleAddresses = R.id.rvGoogleAddresses;
    public static final int rvItems = R.id.rvItems;
    public static final int rvMyAddresses = R.id.rvMyAddresses;
    public static final int rvOptions = R.id.rvOptions;
    public static final int rvSavedAddresses = R.id.rvSavedAddresses;
    public static final int savedAddressesFragment = R.id.savedAddressesFragment;
    /**
     * screenTitle, screenTitleContainer and screen_title are three constants. screenTitle and
     * screen_title in particular copy different fields.
     */
    public static final int screenTitle = R.id.screenTitle;
    public static final int screenTitleContainer = R.id.screenTitleContainer;
    public static final int screen_title = R.id.screen_title;
    public static final int sectionTitle = R.id.sectionTitle;
    /**
     * select_address_nav, chosen_address_nav and choose_location_nav are separate _nav ids.
     */
    public static final int select_address_nav = R.id.select_address_nav;
    public static final int selectedInstallmentLayout = R.id.selectedInstallmentLayout;
    public static final int separator = R.id.separator;
    public static final int serviceTypeContainer = R.id.serviceTypeContainer;
    public static final int settingsFragment = R.id.settingsFragment;
    public static final int shippingContainer = R.id.shippingContainer;
    /**
     * The four sohola fragment constants here match the segments used by the sohola actions above.
     */
    public static final int soholaCustomerNumberFragment = R.id.soholaCustomerNumberFragment;
    public static final int soholaOTPFragment = R.id.soholaOTPFragment;
    public static final int soholaPlansFragment = R.id.soholaPlansFragment;
    public static final int soholaReviewFragment = R.id.soholaReviewFragment;
    public static final int sohola_password_label = R.id.sohola_password_label;
    public static final int sohola_phone_label = R.id.sohola_phone_label;
    public static final int spinnerPaymentMethods = R.id.spinnerPaymentMethods;
    /**
     * status_bar and the other status_ entries share a prefix only.
     */
    public static final int status_bar = R.id.status_bar;
    public static final int status_label = R.id.status_label;
    public static final int status_logo = R.id.status_logo;
    public static final int status_title = R.id.status_title;
    public static final int streetNameLabelForGeo = R.id.streetNameLabelForGeo;
    public static final int subtotal_container = R.id.subtotal_container;
    public static final int sv_container = R.id.sv_container;
    public static final int switchSave = R.id.switchSave;
    /**
     * tabs and tabs_view_pager are two fields.
     */
    public static final int tabs = R.id.tabs;
    public static final int tabs_view_pager = R.id.tabs_view_pager;
    public static final int tenures = R.id.tenures;
    /**
     * The textView entries are numbered with gaps; for example there is no textView6 or textView8.
     * Only the numbers listed here exist as constants, and textView alone is a separate field from
     * textView2.
     */
    public static final int textView = R.id.textView;
    public static final int textView13 = R.id.textView13;
    public static final int textView15 = R.id.textView15;
    public static final int textView16 = R.id.textView16;
    public static final int textView2 = R.id.textView2;
    public static final int textView3 = R.id.textView3;
    public static final int textView4 = R.id.textView4;
    public static final int textView5 = R.id.textView5;
    public static final int textView7 = R.id.textView7;
    public static final int textView9 = R.id.textView9;
    /**
     * tipsAmntCardView, tipsCheckMark and tipsRecView copy R.id fields of those exact spellings,
     * including the shortened Amnt.
     */
    public static final int tipsAmntCardView = R.id.tipsAmntCardView;
    public static final int tipsCheckMark = R.id.tipsCheckMark;
    public static final int tipsRecView = R.id.tipsRecView;
    /**
     * total_container and total_financed_amnt_container are separate ids. tvTotal and
     * tvTotalFinancedAmount further down are more separate fields with related names.
     */
    public static final int total_container = R.id.total_container;
    public static final int total_financed_amnt_container = R.id.total_financed_amnt_container;
    public static final int total_points_label = R.id.total_points_label;
    /**
     * touAmount and layoutTOUAmount use different capitalisation of the same letters, and each
     * matches its own R.id field.
     */
    public static final int touAmount = R.id.touAmount;
    public static final int transactionPurposes = R.id.transactionPurposes;
    /**
     * The tv-prefixed entries from here to tvbalance are each independent. Pairs such as
     * tvSubTotal and tvSubtotal, or tvDeliveryFees and tvDeliveryFeesValue, are different
     * constants.
     */
    public static final int tvAddress = R.id.tvAddress;
    public static final int tvAdminFees = R.id.tvAdminFees;
    public static final int tvAdminFeesLabel = R.id.tvAdminFeesLabel;
    public static final int tvAgree = R.id.tvAgree;
    public static final int tvAmount = R.id.tvAmount;
    public static final int tvAppliedVoucher = R.id.tvAppliedVoucher;
    public static final int tvAvlError = R.id.tvAvlError;
    public static final int tvBranch = R.id.tvBranch;
    public static final int tvCancel = R.id.tvCancel;
    public static final int tvCardNumber = R.id.tvCardNumber;
    public static final int tvCashBalance = R.id.tvCashBalance;
    public static final int tvChange = R.id.tvChange;
    public static final int tvChooseCardDone = R.id.tvChooseCardDone;
    public static final int tvChooseEPayment = R.id.tvChooseEPayment;
    public static final int tvClickHere = R.id.tvClickHere;
    public static final int tvConfirm = R.id.tvConfirm;
    public static final int tvCount = R.id.tvCount;
    public static final int tvCourierName = R.id.tvCourierName;
    public static final int tvCourierNameLabel = R.id.tvCourierNameLabel;
    public static final int tvCourierNameValue = R.id.tvCourierNameValue;
    public static final int tvCustomerCode = R.id.tvCustomerCode;
    public static final int tvDateAndTime = R.id.tvDateAndTime;
    public static final int tvDeliveryFees = R.id.tvDeliveryFees;
    public static final int tvDeliveryFeesValue = R.id.tvDeliveryFeesValue;
    /**
     * tvDeliveryTypeNameLable keeps the spelling of R.id.tvDeliveryTypeNameLable, and it pairs
     * with tvDeliveryTypeNameValue on the next line by name.
     */
    public static final int tvDeliveryTypeNameLable = R.id.tvDeliveryTypeNameLable;
    public static final int tvDeliveryTypeNameValue = R.id.tvDeliveryTypeNameValue;
    public static final int tvDescription = R.id.tvDescription;
    public static final int tvDifferentCard = R.id.tvDifferentCard;
    public static final int tvDifferentLocation = R.id.tvDifferentLocation;
    public static final int tvDiscountValue = R.id.tvDiscountValue;
    public static final int tvDone = R.id.tvDone;
    public static final int tvDownPayment = R.id.tvDownPayment;
    public static final int tvDownPaymentOrderSummary = R.id.tvDownPaymentOrderSummary;
    public static final int tvDownPaymentPlanDetails = R.id.tvDownPaymentPlanDetails;
    public static final int tvDuration = R.id.tvDuration;
    public static final int tvEdit = R.id.tvEdit;
    public static final int tvEgpValue = R.id.tvEgpValue;
    public static final int tvEmptyArr = R.id.tvEmptyArr;
    public static final int tvEqualPoints = R.id.tvEqualPoints;
    public static final int tvExpiresIn = R.id.tvExpiresIn;
    /**
     * tvZaltevexFees uses camelCase, unlike the snake_case zaltevex group above. It is a separate
     * id.
     */
    public static final int tvZaltevexFees = R.id.tvZaltevexFees;
    public static final int tvFirstInstallmentDate = R.id.tvFirstInstallmentDate;
    public static final int tvFixedFee = R.id.tvFixedFee;
    public static final int tvHeader = R.id.tvHeader;
    public static final int tvHome = R.id.tvHome;
    public static final int tvIcAddress = R.id.tvIcAddress;
    public static final int tvIcPayment = R.id.tvIcPayment;
    public static final int tvInterest = R.id.tvInterest;
    public static final int tvInterestAmount = R.id.tvInterestAmount;
    public static final int tvInterestRate = R.id.tvInterestRate;
    public static final int tvItemInterest = R.id.tvItemInterest;
    public static final int tvItemInterestValue = R.id.tvItemInterestValue;
    public static final int tvItemTaxValue = R.id.tvItemTaxValue;
    public static final int tvItemTaxes = R.id.tvItemTaxes;
    public static final int tvLastInstallmentDate = R.id.tvLastInstallmentDate;
    public static final int tvLocationTitle = R.id.tvLocationTitle;
    /**
     * tvLoyalitybalance keeps the exact spelling of its R.id field. It is distinct from tvbalance
     * near the end of the tv entries.
     */
    public static final int tvLoyalitybalance = R.id.tvLoyalitybalance;
    public static final int tvMakeItDefault = R.id.tvMakeItDefault;
    public static final int tvMobileNumber = R.id.tvMobileNumber;
    public static final int tvName = R.id.tvName;
    /**
     * tvNoData and tvNoDataFound are two constants, one name a word longer than the other.
     */
    public static final int tvNoData = R.id.tvNoData;
    public static final int tvNoDataFound = R.id.tvNoDataFound;
    public static final int tvNotifications = R.id.tvNotifications;
    public static final int tvOkay = R.id.tvOkay;
    public static final int tvOrderAmount = R.id.tvOrderAmount;
    public static final int tvOrderCount = R.id.tvOrderCount;
    public static final int tvOrderNumber = R.id.tvOrderNumber;
    public static final int tvOther = R.id.tvOther;
    public static final int tvPayBefore = R.id.tvPayBefore;
    public static final int tvPhoneNo = R.id.tvPhoneNo;
    public static final int tvPointsValue = R.id.tvPointsValue;
    public static final int tvPrice = R.id.tvPrice;
    public static final int tvProductDescription = R.id.tvProductDescription;
    public static final int tvProductName = R.id.tvProductName;
    public static final int tvQR = R.id.tvQR;
    public static final int tvRedeemError = R.id.tvRedeemError;
    public static final int tvRedeemPoints = R.id.tvRedeemPoints;
    public static final int tvRedeemedValue = R.id.tvRedeemedValue;
    public static final int tvRefineLocation = R.id.tvRefineLocation;
    public static final int tvRemove = R.id.tvRemove;
    public static final int tvSave = R.id.tvSave;
    public static final int tvSaveCard = R.id.tvSaveCard;
    public static final int tvServiceType = R.id.tvServiceType;
    /**
     * tvSubTotal and tvSubtotal on the next line differ only in the case of one letter. As Java
     * names they are two fields with separately copied ids.
     */
    public static final int tvSubTotal = R.id.tvSubTotal;
    public static final int tvSubtotal = R.id.tvSubtotal;
    public static final int tvTax = R.id.tvTax;
    public static final int tvTaxFee = R.id.tvTaxFee;
    public static final int tvTaxValue = R.id.tvTaxValue;
    public static final int tvTenureValue = R.id.tvTenureValue;
    public static final int tvTips = R.id.tvTips;
    public static final int tvTipsCurrency = R.id.tvTipsCurrency;
    public static final int tvTipsTitle = R.id.tvTipsTitle;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tvTotal = R.id.tvTotal;
    public static final int tvTotalFinancedAmount = R.id.tvTotalFinancedAmount;
    public static final int tvUpfrontFees = R.id.tvUpfrontFees;
    public static final int tvUpfrontFeesValue = R.id.tvUpfrontFeesValue;
    public static final int tvUserDataTitle = R.id.tvUserDataTitle;
    public static final int tvVoucherCode = R.id.tvVoucherCode;
    public static final int tvVoucherError = R.id.tvVoucherError;
    public static final int tvVoucherTitle = R.id.tvVoucherTitle;
    public static final int tvWork = R.id.tvWork;
    /**
     * The tv_ snake_case entries come after the camelCase tv entries in this list. Their position
     * does not change their values.
     */
    public static final int tv_card_holder = R.id.tv_card_holder;
    public static final int tv_category_title = R.id.tv_category_title;
    public static final int tv_resend = R.id.tv_resend;
    public static final int tv_resend_hint = R.id.tv_resend_hint;
    public static final int tv_selected_location_label = R.id.tv_selected_location_label;
    public static final int tv_selected_location_value = R.id.tv_selected_location_value;
    public static final int tv_unsupported_installment_card_warning = R.id.tv_unsupported_installment_card_warning;
    public static final int tv_verify_label_hint_title = R.id.tv_verify_label_hint_title;
    /**
     * tvbalance is all lower case after tv, while tvCashBalance and tvLoyalitybalance above are
     * spelled differently. The three are separate fields.
     */
    public static final int tvbalance = R.id.tvbalance;
    /**
     * The txt-prefixed entries are a third naming style alongside tv and tv_. For example,
     * txtSubTotal here is distinct from both tvSubTotal and tvSubtotal.
     */
    public static final int txtAddress = R.id.txtAddress;
    public static final int txtArea = R.id.txtArea;
    public static final int txtCity = R.id.txtCity;
    public static final int txtCurrentLocation = R.id.txtCurrentLocation;
    public static final int txtGovernorate = R.id.txtGovernorate;
    public static final int txtLocationOnMap = R.id.txtLocationOnMap;
    public static final int txtName = R.id.txtName;
    public static final int txtPhoneNo = R.id.txtPhoneNo;
    public static final int txtShippingType = R.id.txtShippingType;
    public static final int txtStreetName = R.id.txtStreetName;
    public static final int txtSubTotal = R.id.txtSubTotal;
    public static final int txtTax = R.id.txtTax;
    public static final int txtTitle = R.id.txtTitle;
    public static final int txtTotal = R.id.txtTotal;
    public static final int txt_processing = R.id.txt_processing;
    /**
     * upfrontFeesContainer, upfrontFeesLabel and upfrontFeesValue are separate from tvUpfrontFees
     * and tvUpfrontFeesValue above.
     */
    public static final int upfrontFeesContainer = R.id.upfrontFeesContainer;
    public static final int upfrontFeesLabel = R.id.upfrontFeesLabel;
    public static final int upfrontFeesValue = R.id.upfrontFeesValue;
    public static final int userDataContainer = R.id.userDataContainer;
    public static final int vCurrentLocation = R.id.vCurrentLocation;
    /**
     * The three valu fragment constants here match the segments of the valu actions above.
     * valuRecyclerView and value_installments_recycler are two further ids with different
     * spellings of the prefix.
     */
    public static final int valuCustomerNumberFragment = R.id.valuCustomerNumberFragment;
    public static final int valuOTPFragment = R.id.valuOTPFragment;
    public static final int valuPlansFragment = R.id.valuPlansFragment;
    public static final int valuRecyclerView = R.id.valuRecyclerView;
    public static final int value_installments_recycler = R.id.value_installments_recycler;
    /**
     * view and view1 are generic names copied like all others. viewEd and viewPoints are also
     * separate fields.
     */
    public static final int view = R.id.view;
    public static final int view1 = R.id.view1;
    public static final int viewEd = R.id.viewEd;
    public static final int viewPoints = R.id.viewPoints;
    public static final int view_choose_payment_separator = R.id.view_choose_payment_separator;
    /**
     * voucherAppliedContainer, voucherInputContainer and voucher_container are three ids in mixed
     * case styles. Use the exact name.
     */
    public static final int voucherAppliedContainer = R.id.voucherAppliedContainer;
    public static final int voucherId = R.id.voucherId;
    public static final int voucherInputContainer = R.id.voucherInputContainer;
    public static final int voucherLabel = R.id.voucherLabel;
    public static final int voucher_amount = R.id.voucher_amount;
    public static final int voucher_code = R.id.voucher_code;
    public static final int voucher_code_label = R.id.voucher_code_label;
    public static final int voucher_container = R.id.voucher_container;
    public static final int voucher_expire_date = R.id.voucher_expire_date;
    /**
     * voucher_points, voucher_value and voucher_value_label are distinct. vouchers_values_label
     * below adds an s to both words.
     */
    public static final int voucher_points = R.id.voucher_points;
    public static final int voucher_status_title = R.id.voucher_status_title;
    public static final int voucher_value = R.id.voucher_value;
    public static final int voucher_value_label = R.id.voucher_value_label;
    /**
     * vouchersHistoryProgressBar and vouchers_history_rec_view follow the same mixed pattern as
     * the points history pair above.
     */
    public static final int vouchersHistoryProgressBar = R.id.vouchersHistoryProgressBar;
    public static final int vouchers_history_rec_view = R.id.vouchers_history_rec_view;
    public static final int vouchers_values_label = R.id.vouchers_values_label;
    public static final int vouchers_values_rec_view = R.id.vouchers_values_rec_view;
    /**
     * webViewMigs is the final field. Like the rest, it is assigned once during class
     * initialization from the R.id field of the same name.
     */
    public static final int webViewMigs = R.id.webViewMigs;
}
