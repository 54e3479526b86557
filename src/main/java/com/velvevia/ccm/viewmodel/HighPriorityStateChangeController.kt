package com.velvevia.ccm.viewmodel

/** The home screen's controller for high-priority state changes; the view model only holds it. */
class HighPriorityStateChangeController
