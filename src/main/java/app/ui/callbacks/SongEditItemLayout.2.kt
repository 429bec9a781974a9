package app.ui.callbacks
