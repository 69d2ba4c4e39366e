package com.jalrevio.notification

import androidx.appcompat.app.AppCompatActivity

/** The list of the user's notifications. */
class NotificacoesActivity : AppCompatActivity()
