/*
 * Marks a config entry read from the ads profile (AggregatorConfig).
 */
package model

interface ConfigEntry
