/*
 * Creates a file-private KotlinLogging logger, named from where its lambda is declared.
 */
package net.alvetra.trixnity.client.user

import mu.KotlinLogging

private val logger = KotlinLogging.logger {}
