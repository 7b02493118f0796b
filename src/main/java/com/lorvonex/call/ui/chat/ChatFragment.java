/*
 * Shows a patient-to-doctor chat room. initView fills the header from the view model's current
 * appointment and the stored user, sets up the adapter, registers a value listener on "Chats" and
 * derives roomId. The send button trims the typed text and passes it to sendMessage. sendMessage
 * builds a ChatMessage, makes a time-ordered 20-character key and writes the message under a
 * reference built from "Chats" and roomId. The write's outcome goes to MessageSendListener or
 * MessageSendErrorListener. The attach button opens a gallery picker whose result comes back
 * through onActivityResult and is uploaded through ChatViewModel. The child listener stored in
 * childListener uses roomId, so roomId has to be set before it is attached or removed.
 */
package com.lorvonex.call.ui.chat;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.modules.call.databinding.FragmentChatBinding;
import app.modules.call.databinding.LayoutChatInputBinding;
import app.modules.call.model.ChatMessage;
import app.modules.call.ui.chat.ChatChildListener;
import app.modules.call.ui.chat.ChatMenuItemClickListener;
import app.modules.call.ui.chat.ChatsValueListener;
import app.modules.call.ui.chat.MessageSendErrorListener;
import app.modules.call.ui.chat.MessageSendListener;
import app.modules.call.ui.chat.UploadExceptionHandler;
import app.modules.call.ui.chat.UploadResultObserver;
import app.modules.call.ui.chat.adapter.ChatAdapter;
import app.modules.core.databinding.AppBarBinding;
import app.modules.data.model.ApiResponse;
import app.common.LocalizationManager;

import com.lorvonex.call.model.AppointmentModel;
import com.lorvonex.call.model.DoctorModel;
import com.lorvonex.core.base.BaseViewModel;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.snapshot.Node;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlinx.coroutines.BuildersKt;

import java.io.File;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.regex.Pattern;

import kotlinx.coroutines.CoroutineExceptionHandler;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.ChildEventRegistration;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.ValidationPath;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.utilities.Pair;
import com.google.firebase.database.core.utilities.PushIdGenerator;
import l.j.c.n.u.z0.m;
import com.google.firebase.database.core.utilities.Utilities;

import kotlinx.coroutines.CoroutineScope;

public final class ChatFragment extends Hilt_ChatFragment {

    /**
     * Replaced in initView by the appointment's doctor. The header name, title, speciality and
     * image path are all read from it.
     */
    public DoctorModel doctor;
    /**
     * Taken from the stored user in initView. It is the sender id for typed messages and the id
     * ChatAdapter is built with.
     */
    public int patientId;
    /**
     * The doctor's id from initView. It is the receiver of typed messages and the second half of
     * roomId.
     */
    public int doctorId;

    //    firebase
    public ChildEventListener childListener;
    /**
     * Root reference of the default database instance. Every reference in this class starts from
     * it with "Chats".
     */
    public DatabaseReference database;
    public ChatAdapter adapter;
    /**
     * Empty until initView assigns it.
     */
    public String roomId;

    //    list of messages
    public final List<ChatMessage> messages;

    /**
     * Sender and receiver ids are stored as strings. The timestamp is the text form of
     * LocalDateTime.now() on API 26 and above, where java.time exists, and an empty string below
     * that.
     */
    public static final void sendMessage(ChatFragment fragment, int senderId, int receiverId, String messageText, String messageType) {

        ChatMessage message;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            message = new ChatMessage(
                    String.valueOf(senderId),
                    String.valueOf(receiverId),
                    messageText,
                    messageType,
                    String.valueOf(LocalDateTime.now())
            );
        } else {
            message = new ChatMessage(
                    String.valueOf(senderId),
                    String.valueOf(receiverId),
                    messageText,
                    messageType,
                    ""
            );
        }
        // sent to firebase
        Query reference = fragment.database.d("Chats").d(fragment.roomId);
        // now supplies the 8 time characters. The assert after the loop requires it to fit in 8
        // base-64 digits, that is, below 64^8.
        long now = reference.a_4.b.a();
        Random random = PushIdGenerator.a;
        String pushKey;
        // Build an ordered key: 8 characters from the timestamp followed by 12 random characters
        synchronized (PushIdGenerator.class) {
            // PushIdGenerator.b holds the time of the previous key and PushIdGenerator.c its 12
            // random digits. Both are shared statics, so the whole key is built under the class
            // lock to keep concurrent sends from interleaving.
            boolean sameTime = now == PushIdGenerator.b;
            PushIdGenerator.b = now;
            char[] timeChars = new char[8];
            StringBuilder builder = new StringBuilder(20);
            // Writes now in base 64, most significant digit first, using the 64-character
            // alphabet. Example: now = 65 is 1*64 + 1, so the last two digits are 1 and 1 and the
            // prefix is "------00".
            for (int index = 7; index >= 0; index--) {
                timeChars[index] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt((int) (now % 64L));
                now /= 64L;
            }
            Utilities.hardAssert(now == 0L, "");
            builder.append(timeChars);
            if (sameTime) {
                // Same millisecond as the previous key: increment the random part
                for (int index = 11; index >= 0; index--) {
                    int[] randomChars = PushIdGenerator.c;
                    if (randomChars[index] != 63) {
                        randomChars[index]++;
                        break;
                    }
                    randomChars[index] = 0;
                }
            } else {
                // A new millisecond draws 12 fresh digits, each from 0 to 63.
                for (int index = 0; index < 12; index++) {
                    PushIdGenerator.c[index] = PushIdGenerator.a.nextInt(64);
                }
            }
            // Maps the 12 digits through the same alphabet, giving 8 + 12 = 20 characters, which
            // the assert checks.
            for (int index = 0; index < 12; index++) {
                builder.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt(PushIdGenerator.c[index]));
            }
            Utilities.hardAssert(builder.length() == 20, "");
            pushKey = builder.toString();
        }
        // The key becomes a child of the room reference. Its priority is parsed from null.
        com.google.firebase.database.snapshot.ChildKey childKey = com.google.firebase.database.snapshot.ChildKey.fromString(pushKey);
        Path childPath;
        DatabaseReference child = new DatabaseReference(reference.a_4, childPath = reference.b.y(childKey));
        Node priorityNode = com.google.firebase.database.snapshot.PriorityUtilities.parsePriority(childPath, null);
        Path path = child.b;
        Pattern validationPattern = com.google.firebase.database.core.utilities.Validation.a_4;
        com.google.firebase.database.snapshot.ChildKey frontKey = path.O();
        // A location whose front key starts with "." is rejected with DatabaseException before any
        // write is queued.
        if (frontKey != null && frontKey.n_2.startsWith(".")) {
            throw new DatabaseException("Invalid write location: " + path.toString());
        }
        Path writePath = child.b;
        // The message is validated against the write path, converted to plain Java types, checked
        // as writable and turned into a node. A failure in any of these steps throws here rather
        // than failing the task.
        new ValidationPath(writePath).e(message);
        Object value = com.google.firebase.database.core.utilities.encoding.CustomClassMapper.convertToPlainJavaTypes(message);
        com.google.firebase.database.core.utilities.Validation.validateWritableObject(value);
        Node node = com.google.firebase.database.snapshot.NodeUtilities.NodeFromJSON(value, priorityNode);
        char[] charTable = Utilities.a_4;
        // A listener object is built from this completion source. Its task and that listener are
        // paired and handed to the write request.
        TaskCompletionSource completionSource = new TaskCompletionSource<>();
        m completionListener = new m(completionSource);
        // The success and failure of this task are passed to MessageSendListener and
        // MessageSendErrorListener, each given the fragment.
        Pair result = new Pair<>(completionSource.getTask(), completionListener);
        child.a_4.o(new l.j.c.n.f(child, node, result));
        ((com.google.android.gms.tasks.Task) result.a_4).addOnSuccessListener(new MessageSendListener<>(fragment)).addOnFailureListener(new MessageSendErrorListener(fragment));
    }

    /**
     * Each call makes a new ChatChildListener and keeps it in childListener. onDestroyView removes only
     * that stored instance.
     */
    public static final void access$attachChildListener(ChatFragment fragment) {
        fragment.childListener = new ChatChildListener(fragment);
        Query query = fragment.database.d("Chats").d(fragment.roomId);
        ChildEventListener listener = fragment.childListener;
        // The registration carries the room query and the stored listener instance. onDestroyView
        // builds a registration from the same query and instance to remove it.
        query.a(new ChildEventRegistration(query.a_4, listener, query.b()));
    }

    @Override
    public ViewBinding inflateBinding() {
        // The layout is inflated without a parent. Before each lookup, missingId (or
        // missingInputId inside the input layout) is set to the id being searched, so the
        // exception names the first view that is not found.
        View rootView = getLayoutInflater().inflate(com.lorvonex.se7etak.R.layout.fragment_chat, null, false);
        int missingId = com.lorvonex.se7etak.R.id.appbar_layout;
        View appbarView = rootView.findViewById(com.lorvonex.se7etak.R.id.appbar_layout);
        // Breaking out of this block, or falling out of it, reaches the final throw, which uses
        // the root-level missingId.
        missingView: {
            if (appbarView != null) {
                AppBarBinding appbarLayout = AppBarBinding.bind(appbarView);
                missingId = com.lorvonex.se7etak.R.id.civ_doctor;
                CircleImageView civDoctor = (CircleImageView) rootView.findViewById(com.lorvonex.se7etak.R.id.civ_doctor);
                if (civDoctor != null) {
                    missingId = com.lorvonex.se7etak.R.id.layout_chat_input;
                    View chatInputView = rootView.findViewById(com.lorvonex.se7etak.R.id.layout_chat_input);
                    if (chatInputView != null) {
                        int missingInputId = com.lorvonex.se7etak.R.id.btn_attach;
                        ImageButton btnAttach = (ImageButton) chatInputView.findViewById(com.lorvonex.se7etak.R.id.btn_attach);
                        if (btnAttach != null) {
                            missingInputId = com.lorvonex.se7etak.R.id.btn_send;
                            ImageButton btnSend = (ImageButton) chatInputView.findViewById(com.lorvonex.se7etak.R.id.btn_send);
                            if (btnSend != null) {
                                missingInputId = com.lorvonex.se7etak.R.id.et_msg;
                                TextInputEditText etMsg = (TextInputEditText) chatInputView.findViewById(com.lorvonex.se7etak.R.id.et_msg);
                                if (etMsg != null) {
                                    // The input layout's root LinearLayout is passed both as the
                                    // binding's root and as its last view.
                                    LinearLayout inputRoot = (LinearLayout) chatInputView;
                                    LayoutChatInputBinding layoutChatInput = new LayoutChatInputBinding(inputRoot, btnAttach, btnSend, etMsg, inputRoot);
                                    missingId = com.lorvonex.se7etak.R.id.ll_doctor_info;
                                    LinearLayout llDoctorInfo = (LinearLayout) rootView.findViewById(com.lorvonex.se7etak.R.id.ll_doctor_info);
                                    if (llDoctorInfo != null) {
                                        missingId = com.lorvonex.se7etak.R.id.nsv_chat;
                                        NestedScrollView nsvChat = (NestedScrollView) rootView.findViewById(com.lorvonex.se7etak.R.id.nsv_chat);
                                        if (nsvChat != null) {
                                            missingId = com.lorvonex.se7etak.R.id.rv_chat;
                                            RecyclerView rvChat = (RecyclerView) rootView.findViewById(com.lorvonex.se7etak.R.id.rv_chat);
                                            if (rvChat != null) {
                                                missingId = com.lorvonex.se7etak.R.id.tv_doctor_name;
                                                TextView tvDoctorName = (TextView) rootView.findViewById(com.lorvonex.se7etak.R.id.tv_doctor_name);
                                                if (tvDoctorName != null) {
                                                    missingId = com.lorvonex.se7etak.R.id.tv_dr_title_speciality;
                                                    TextView tvDrTitleSpeciality = (TextView) rootView.findViewById(com.lorvonex.se7etak.R.id.tv_dr_title_speciality);
                                                    if (tvDrTitleSpeciality != null) {
                                                        missingId = com.lorvonex.se7etak.R.id.v_divider;
                                                        View vDivider = rootView.findViewById(com.lorvonex.se7etak.R.id.v_divider);
                                                        if (vDivider != null) {
                                                            // This line is reached only when all ten looked-up
                                                            // views exist.
                                                            return new FragmentChatBinding((LinearLayout) rootView, appbarLayout, civDoctor,
                                                                    layoutChatInput, llDoctorInfo, nsvChat, rvChat, tvDoctorName, tvDrTitleSpeciality, vDivider);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // A missing root-level view after the input layout skips the
                                    // input-layout throw below.
                                    break missingView;
                                }
                            }
                        }
                        // Each id name is resolved from the resources of the view that holds it:
                        // the input layout here, the root view below.
                        String resourceName = chatInputView.getResources().getResourceName(missingInputId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d("Date", String.valueOf(LocalDateTime.now()));
        }

        // get doctor from the current appointment
        AppointmentModel appointment = ((ChatViewModel) this.getViewModel()).currentAppointment;
        // A missing doctor or patient id fails here with a NullPointerException, before any view
        // is filled.
        DoctorModel appointmentDoctor = appointment.getDoctor();
        Objects.requireNonNull(appointmentDoctor);
        this.doctor = appointmentDoctor;

        // A missing stored user and a user without a patient id both end in the
        // NullPointerException below.
        ApiResponse apiResponse = getPreferences().getUser();
        Integer patientIdFromSharedPref;
        if (apiResponse != null) {
            patientIdFromSharedPref = apiResponse.getPatientId();
        } else {
            patientIdFromSharedPref = null;
        }
        Objects.requireNonNull(patientIdFromSharedPref);
        this.patientId = patientIdFromSharedPref;

        this.doctorId = doctor.getId();

        // Each access re-reads binding, requires it non-null and casts it to FragmentChatBinding,
        // the type that inflateBinding returns.
        ViewBinding viewBinding = this.binding;
        Objects.requireNonNull(viewBinding);
        Toolbar toolbar = ((FragmentChatBinding) viewBinding).appbarLayout.topAppBar;
        LocalizationManager titleLocalization = LocalizationManager.instance;

        toolbar.setTitle(titleLocalization.getString(com.lorvonex.se7etak.R.string.chat_with_doctor));

        viewBinding = this.binding;
        Objects.requireNonNull(viewBinding);
        MaterialToolbar topAppBar = ((FragmentChatBinding) viewBinding).appbarLayout.topAppBar;
        // Clears the navigation icon, then adds the chat menu, whose clicks go to
        // ChatMenuItemClickListener.
        topAppBar.setNavigationIcon(null);

        viewBinding = this.binding;
        Objects.requireNonNull(viewBinding);
        ((FragmentChatBinding) viewBinding).appbarLayout.topAppBar.inflateMenu(com.lorvonex.se7etak.R.menu.chat_abb_bar_actions_menu);

        viewBinding = this.binding;
        Objects.requireNonNull(viewBinding);
        ((FragmentChatBinding) viewBinding).appbarLayout.topAppBar.setOnMenuItemClickListener(new ChatMenuItemClickListener(this));

        // load image
        com.bumptech.glide.RequestBuilder imageRequest = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.getRetriever(this.componentContext).get(this)
                .load("https://images.example/" + this.doctor.getImagePath())
                .placeholder(com.lorvonex.se7etak.R.drawable.img_person);
        // The doctor's image path is appended to a fixed base URL, and img_person shows until the
        // image loads. Glide is obtained for this fragment, so the request follows the fragment's
        // lifecycle.
        viewBinding = this.binding;
        Objects.requireNonNull(viewBinding);
        imageRequest.into(((FragmentChatBinding) viewBinding).civDoctor);

//       Doctor name
        LocalizationManager nameLocalization = LocalizationManager.instance;

        // Example: with an abbreviation of "Dr." and the name "Name", the text is "Dr. Name". A
        // null name leaves "Dr. " with its trailing space.
        String doctorName = nameLocalization.getString(com.lorvonex.se7etak.R.string.doctor_abbreviation) + ' ';
        // append name
        String name;
        if (this.doctor.getName() != null) {
            name = this.doctor.getName();
        } else {
            name = "";
        }

        doctorName = doctorName + name;
        viewBinding = this.binding;
        Objects.requireNonNull(viewBinding);
        TextView textView = ((FragmentChatBinding) viewBinding).tvDoctorName;
        textView.setText(doctorName);


//       Doctor title + speciality
        String titleSpeciality = "";
        // append title
        String part;
        if (this.doctor.getTitle() != null) {
            part = this.doctor.getTitle();
        } else {
            part = "";
        }

        // The space is added even when a part is missing. A title of "Prof" with no speciality
        // gives "Prof ", and two nulls give " ".
        titleSpeciality = titleSpeciality + part + ' ';
//        append speciality
        if (this.doctor.getSpecialityName() != null) {
            part = this.doctor.getSpecialityName();
        } else {
            part = "";
        }

        titleSpeciality = titleSpeciality + part;
        viewBinding = this.binding;
        Objects.requireNonNull(viewBinding);
        textView = ((FragmentChatBinding) viewBinding).tvDrTitleSpeciality;
        textView.setText(titleSpeciality);
        // ChatAdapter is built with patientId, the same id that sendMessage uses as the sender of
        // typed messages.
        this.adapter = new ChatAdapter(this.patientId);
        viewBinding = this.binding;
        Objects.requireNonNull(viewBinding);
        RecyclerView rvChat = ((FragmentChatBinding) viewBinding).rvChat;
        rvChat.setAdapter(this.adapter);

        showLoading();
        // Loading is shown first. The value listener on "Chats" is then registered with a
        // ChatsValueListener that holds this fragment.
        Query chats = database.d("Chats");
        ChatsValueListener chatsListener = new ChatsValueListener(this);
        chats.a(new ValueEventRegistration(chats.a_4, new l.j.c.n.n(chats, chatsListener), chats.b()));
        // The room key is "<patientId>-<doctorId>", for example "7-42". sendMessage, the child
        // listener and onDestroyView all use this path.
        roomId = this.patientId + "-" + this.doctorId;
        Log.d("room -->", roomId);

        //        send text message
        viewBinding = this.binding;
        // One ClickListener class serves both buttons: action 0 sends the typed text and action 1
        // opens the picker.
        Objects.requireNonNull(viewBinding);
        ((FragmentChatBinding) viewBinding).layoutChatInput.btnSend.setOnClickListener(new ClickListener(0, this));

        //        pick image
        viewBinding = this.binding;
        Objects.requireNonNull(viewBinding);
        ((FragmentChatBinding) viewBinding).layoutChatInput.btnAttach.setOnClickListener(new ClickListener(1, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. The picked file must be non-null, or a NullPointerException is
        // thrown before loading is shown.
        if (resultCode == -1) {
            File file = ImagePicker.Companion.getFile(data);
            Objects.requireNonNull(file);
            this.showLoading();
            ChatViewModel viewModel = (ChatViewModel) this.getViewModel();
            MutableLiveData result = new MutableLiveData<>();
            // The upload runs in the activity-scoped view model's scope with
            // UploadExceptionHandler attached. The result arrives through the local LiveData.
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            ChatViewModel$uploadImage$1 upload = new ChatViewModel$uploadImage$1(viewModel, file, result, null);
            CoroutineExceptionHandler.Key handlerKey = CoroutineExceptionHandler.Key;
            BuildersKt.launch(scope, new UploadExceptionHandler(handlerKey, viewModel), kotlinx.coroutines.CoroutineStart.DEFAULT, upload);
            // The fragment is the lifecycle owner. LiveData hands its latest value to an observer
            // once it is active, so a result posted before this line is still delivered.
            result.observe(this, new UploadResultObserver<>(this));
        } else if (resultCode == 64) {
            this.showError(ImagePicker.Companion.getError(data));
        }

    }

    @Override
    public void onDestroyView() {
        // Kept while paused, as attaching again would report every stored message once more.
        Query query = database.d("Chats").d(roomId);
        ChildEventListener listener = childListener;
        // None is attached before the first snapshot arrives. Removal matches the exact listener
        // instance that was registered.
        if (listener != null) {
            query.c(new ChildEventRegistration(query.a_4, listener, query.b()));
        }
        // The listener is removed while roomId and database are still set, before the base class
        // tears down the view.
        super.onDestroyView();
    }

    /**
     * Runs before attach and initView. It takes the root reference of the default database
     * instance, starts an empty message list and fills roomId, the ids and doctor with fixed
     * values that initView replaces.
     */
    public ChatFragment() {
        com.google.firebase.database.FirebaseDatabase firebaseDatabase = com.google.firebase.database.FirebaseDatabase.getInstance();
        DatabaseReference reference = firebaseDatabase.getReference();
        this.database = reference;
        this.messages = new ArrayList<>();
        this.roomId = "";
        this.patientId = 12345;
        this.doctorId = 123456;
        Boolean falseFlag = Boolean.FALSE;
        Double defaultDouble = 1.0;
        Integer defaultInt = 1;
        Boolean trueFlag = Boolean.TRUE;
        this.doctor = new DoctorModel(123456, "", "Resources/DoctorImages/image(1).jpg", "Specialist", "", "", "", "", falseFlag, defaultDouble, defaultDouble, falseFlag, falseFlag, falseFlag, falseFlag, falseFlag, defaultInt, defaultInt, defaultInt, defaultInt, defaultInt, "", "", "", "", "", defaultInt, "", trueFlag);
    }

    @Override
    public void initViewModel() {
        // The ViewModelProvider is scoped to the hosting activity, so this fragment shares that
        // activity's ChatViewModel, including the currentAppointment that initView reads.
        ViewModel viewModel = new ViewModelProvider(this.requireActivity()).get(ChatViewModel.class);
        this.setViewModel((BaseViewModel) viewModel);
    }

    /**
     * action selects the behaviour and target holds the fragment, which onClick casts to
     * ChatFragment.
     */
    public static final class ClickListener implements View.OnClickListener {
        public final int action;
        public final Object target;

        @Override
        public final void onClick(View view) {
            switch (this.action) {
                case 0:
                    // send
                    ViewBinding viewBinding = ((ChatFragment) this.target).binding;
                    Objects.requireNonNull(viewBinding);
                    AppCompatEditText editText = ((FragmentChatBinding) viewBinding).layoutChatInput.etMsg;
                    String text = editText.getText().toString();

                    // Trim leading and trailing whitespace
                    int end = text.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    while (start <= end) {
                        boolean isWhitespace = text.charAt(!startFound ? start : end) <= ' ';
                        if (!startFound) {
                            if (!isWhitespace) {
                                startFound = true;
                            } else {
                                ++start;
                            }
                        } else {
                            if (!isWhitespace) {
                                break;
                            }

                            --end;
                        }
                    }

                    String content = text.subSequence(start, end + 1).toString();
                    // Blank input sends nothing, but the field is cleared in both cases.
                    if (!content.equals("")) {
                        ChatFragment fragment = (ChatFragment) this.target;
                        // The patient is the sender and the doctor the receiver, with message type
                        // "text".
                        ChatFragment.sendMessage(fragment, fragment.patientId, fragment.doctorId, content, "text");
                    }

                    viewBinding = ((ChatFragment) this.target).binding;
                    Objects.requireNonNull(viewBinding);
                    ((FragmentChatBinding) viewBinding).layoutChatInput.etMsg.setText("");
                    return;
                case 1:
                    // pick image
                    ImagePicker.Companion.with((ChatFragment) this.target).galleryOnly().start();
                    return;
                default:
                    // throw null raises a NullPointerException for any action other than 0 or 1.
                    throw null;
            }
        }

        public ClickListener(int action, Object target) {
            this.action = action;
            this.target = target;
        }
    }
}
