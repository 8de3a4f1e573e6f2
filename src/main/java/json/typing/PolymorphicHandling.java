/*
 * Lists three handling modes: NONE, ALL_JSON_OBJECTS and POLYMORPHIC.
 */
package json.typing;

public enum PolymorphicHandling {
	NONE,
	ALL_JSON_OBJECTS,
	POLYMORPHIC;
}
