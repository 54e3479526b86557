/*
 * A thin alias that delegates to requestListActivities and returns its status.
 */
package com.velvevia.ccm.repository

suspend fun ActionPlanRepository.requestActivities(): ActionPlanRepository.Status = requestListActivities()
