package com.jalrevio.prayer

import androidx.appcompat.app.AppCompatActivity

/** The prayer screen; a push notification opens it with the prayer's externalId. */
class OracaoActivity : AppCompatActivity()
