/*
 * Shows a patient–doctor chat stored in Firebase Realtime Database under Chats/<chatId>, where
 * chatId joins the patient and doctor ids. setupViews fills the header from the shared view
 * model's appointment doctor, builds the adapter and starts a one-time read of the Chats node.
 * attachChildListener adds a live listener on this chat's path, and onDestroyView removes it. For
 * images, a granted permission opens a gallery-only picker whose intent OpenImagePickerHandler
 * starts on imagePickerLauncher. UploadImageHandler turns an upload response into an "image"
 * message through sendMessage.
 */
package com.lorvonex.se7etak.call.ui.chat

import android.content.Intent
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.chat.ui.ChatChildEventListener
import app.chat.ui.ChatSnapshotListener
import app.chat.ui.InjectableBaseFragment
import app.chat.ui2.ChatMessageAdapter
import app.clicks.ClickDispatcher
import app.clicks.ViewClickListener
import app.common.LocalizationManager
import app.ui.ActivityResultHandler
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.call.model.DoctorModel
import com.lorvonex.se7etak.call.model.MessageModel
import com.lorvonex.se7etak.call.model.response.UploadImageResponse
import com.lorvonex.se7etak.databinding.FragmentLimitlessChatBinding
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import java.time.LocalDateTime

class LimitlessChatFragment : InjectableBaseFragment<FragmentLimitlessChatBinding, ChatViewModel>() {
    /**
     * Registered as a property initializer so it happens before the fragment starts, which the
     * Activity Result API requires; a denial does nothing.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        { granted -> if (granted) ImagePicker.with(this).galleryOnly().createIntent(OpenImagePickerHandler(this)) }
    )
    /**
     * Private, yet reachable from the nested OpenImagePickerHandler, which is how picker intents
     * get launched.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this)
    )

    lateinit var chatAdapter: ChatMessageAdapter
    /**
     * Root reference; every path in this fragment starts at its "Chats" child.
     */
    private var database: DatabaseReference = FirebaseDatabase.getInstance().reference
    @JvmField val messages: MutableList<MessageModel> = mutableListOf()
    /**
     * Set in setupViews; sendMessage, attachChildListener and onDestroyView all build
     * Chats/<chatId>, so they rely on it being set first.
     */
    @JvmField var chatId: String = ""
    /**
     * Both ids are replaced in setupViews before anything reads them.
     */
    var patientId: Int =12345
    var doctorId: Int = 123456
    lateinit var doctor: DoctorModel
    /**
     * Assigned only by attachChildListener, hence the isInitialized check in onDestroyView.
     */
    lateinit var childEventListener: ChildEventListener

    override fun getViewBinding(): FragmentLimitlessChatBinding {
        return FragmentLimitlessChatBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // The appointment must carry its doctor (the screens that open the chat set it). doctorId is
        // read after this so that it matches the doctor shown.
        if (viewModel.appointment?.doctor != null) {
            doctor = viewModel.appointment?.doctor!!
        }
        // Throws if no user model is stored or it has no patientId.
        patientId = viewModel.prefRepo.userPref.getUserModel()?.patientId!!
        doctorId = doctor.id
        binding.appbarLayout.toolbar.apply {
            title = LocalizationManager.instance.getString(R.string.chat_with_doctor)
            navigationIcon = null
            inflateMenu(R.menu.chat_abb_bar_actions_menu)
            // Returns true for every item, so each click counts as handled, but only action_close
            // finishes the activity.
            setOnMenuItemClickListener { if (it.itemId == R.id.action_close) activity?.finish(); true }
        }
        Glide.with(this)
            .load(doctor.imagePath)
            .placeholder(R.drawable.woman_doctor)
            .into(binding.civDoctor)

        // Gives "<abbreviation> <name>"; a null name leaves the abbreviation with a trailing
        // space.
        val title = StringBuilder()
        title.append(LocalizationManager.instance.getString(R.string.doctor_abbreviation)).append(' ')
        binding.tvDoctorName.text = title.append(doctor.name ?: "").toString()
        // A missing title or speciality becomes empty, leaving a lone leading or trailing space.
        binding.tvDrTitleSpeciality.text = StringBuilder()
            .append(doctor.title ?: "").append(' ')
            .append(doctor.specialityName ?: "")
            .toString()
        chatAdapter = ChatMessageAdapter(patientId)
        binding.rvChat.adapter = chatAdapter
        showLoading()
        // Reads the whole Chats node once, not only this chat. Firebase delivers the callback on
        // the main thread after setupViews returns, so chatId below is already set by then.
        database.child("Chats").addListenerForSingleValueEvent(
            ChatSnapshotListener(this)
        )
        // For example, patient 7 and doctor 42 give "7-42", so the same pair always reaches the
        // same node.
        chatId = "$patientId-$doctorId"
        binding.layoutChatInput.btnSend.setOnClickListener(ViewClickListener(this))
        binding.layoutChatInput.btnAttach.setOnClickListener(ClickDispatcher(this))
    }

    class OpenImagePickerHandler(private val fragment: LimitlessChatFragment) : (Intent) -> Unit {
        override fun invoke(intent: Intent) {
            fragment.imagePickerLauncher.launch(intent)
        }
    }

    class UploadImageHandler(private val fragment: LimitlessChatFragment) : (BaseResponse<UploadImageResponse>) -> Unit {
        /**
         * Progress is hidden for every response, but only non-null data sends a message; null data
         * ends silently.
         */
        override fun invoke(response: BaseResponse<UploadImageResponse>) {
            fragment.hideProgress()
            // Send the uploaded image's path as an image message
            val imageResponse = response.data
            if (imageResponse != null) {
                fragment.sendMessage(
                    fragment.patientId,
                    fragment.doctorId,
                    imageResponse.imagePath,
                    "image"
                )
            }
        }
    }

    /**
     * Each call pushes a new child with a generated key under Chats/<chatId>, keeping messages in
     * write order. Ids are stored as strings, and success or failure both hide the progress
     * indicator, with failure also showing a short toast.
     */
    fun sendMessage(senderId: Int, receiverId: Int, message: String, messageType: String) {
        // java.time.LocalDateTime exists only from API 26; there the timestamp is its ISO-style
        // local time text without a zone.
        if(android.os.Build.VERSION.SDK_INT>= android.os.Build.VERSION_CODES.O){
            val currentDateTime = LocalDateTime.now()
            database.child("Chats").child(chatId).push()
                .setValue(
                    MessageModel(
                        senderId.toString(),
                        receiverId.toString(),
                        message,
                        messageType,
                        currentDateTime.toString()
                    )
                ).addOnSuccessListener {
                    hideProgress()
                }.addOnFailureListener {
                    hideProgress()
                    Toast
                        .makeText(
                            requireContext(), "Failed to Send message",
                            Toast.LENGTH_SHORT
                        )
                        .show()
                }
        }else{
            // Same write on older devices, with an empty timestamp.
            database.child("Chats").child(chatId).push()
                .setValue(
                    MessageModel(
                        senderId.toString(),
                        receiverId.toString(),
                        message,
                        messageType,
                        ""
                    )
                ).addOnSuccessListener {
                    hideProgress()
                }.addOnFailureListener {
                    hideProgress()
                    Toast
                        .makeText(
                            requireContext(), "Failed to Send message",
                            Toast.LENGTH_SHORT
                        )
                        .show()
                }
        }

    }

    override fun onDestroyView() {
        // Kept while paused, as attaching again would report every stored message once more. Must
        // address the same Chats/<chatId> path that attachChildListener used, or the listener
        // stays registered.
        if (::childEventListener.isInitialized) {
            database.child("Chats").child(chatId).removeEventListener(childEventListener)
        }
        super.onDestroyView()
    }

    override fun initViewModel() {
        // Scoped to the host activity, so this fragment gets the same ChatViewModel instance,
        // appointment included, as other code in that activity asking for it.
        viewModel = ViewModelProvider(requireActivity())[ChatViewModel::class.java]
    }

    companion object {
        const val NO_ID = 0

        /**
         * Call once per view: a second call replaces the stored listener, and onDestroyView then
         * removes only the latest one.
         */
        fun LimitlessChatFragment.attachChildListener() {
            childEventListener = ChatChildEventListener(this)
            database.child("Chats").child(chatId).addChildEventListener(childEventListener)
        }
    }
}
