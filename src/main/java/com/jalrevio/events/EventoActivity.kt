package com.jalrevio.events

import androidx.appcompat.app.AppCompatActivity

/** The event screen; a push notification opens it with the event's externalId. */
class EventoActivity : AppCompatActivity()
