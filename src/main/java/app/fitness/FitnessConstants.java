/*
 * Declares no members; its type only selects ConfigClientBuilder's second constructor.
 */
package app.fitness;

public final class FitnessConstants {}
