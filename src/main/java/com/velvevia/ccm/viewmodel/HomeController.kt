package com.velvevia.ccm.viewmodel

/** The home screen's controller for sessions of type T; the view model only names its factory. */
class HomeController<T>
