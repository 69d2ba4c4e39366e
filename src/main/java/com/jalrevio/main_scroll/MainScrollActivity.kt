package com.jalrevio.main_scroll

import androidx.appcompat.app.AppCompatActivity

/** The app's main screen. */
class MainScrollActivity : AppCompatActivity()
