package com.gardafen.members.sdk.controllers

/**
 * @name BACK_TO_MESSAGE_LIST_ACTION
 *
 *  Key of the action that leads back to the message list.
 *
 */
const val BACK_TO_MESSAGE_LIST_ACTION = "backToMessageListAction"
