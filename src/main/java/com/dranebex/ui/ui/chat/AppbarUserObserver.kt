/*
 * Keeps the chat app bar in step with the observed user by giving the avatar view the display name
 * and avatar URL and using the display name as the title; a null user passes nulls to both.
 */
package com.dranebex.ui.ui.chat

import androidx.lifecycle.Observer
import com.dranebex.core.models.chat.KusUser
import com.dranebex.ui.databinding.KusAppbarChatBinding

internal class AppbarUserObserver(private val binding: KusAppbarChatBinding) : Observer<KusUser?> {

    override fun onChanged(user: KusUser?) {
        binding.chatTeamAvatar.setAvatarView(
            user?.displayName,
            user?.avatarUrl
        )
        binding.chatTitle.text = user?.displayName
    }
}
