/*
 * Plain holder for one prediction result: description, ids, reference, a type list, match and term
 * lists, and a nested StructuredFormatting with main and secondary text. It carries no
 * annotations, so a field-based JSON mapper matches keys to the snake_case field names exactly as
 * written. Renaming a field therefore changes the key it maps to.
 */
package payment.model;

import java.util.List;

public final class PlacePrediction {

    private String description;
    private String id;
    /**
     * The element type is Object, so entries are whatever the mapper produces for untyped JSON
     * values, and readers must cast them.
     */
    private List<Object> matched_substrings;
    private String place_id;
    private String reference;
    /**
     * Null until set or deserialized; check it before reading main_text or secondary_text.
     */
    private StructuredFormatting structured_formatting;
    private List<Object> terms;
    private List<String> types;

    /**
     * Static nested class, so it can be created and filled without a PlacePrediction instance.
     */
    public static final class StructuredFormatting {
        private String main_text;
        private List<Object> main_text_matched_substrings;
        private String secondary_text;

        public final String getMain_text() {
            return this.main_text;
        }

        public final List<Object> getMain_text_matched_substrings() {
            return this.main_text_matched_substrings;
        }

        public final String getSecondary_text() {
            return this.secondary_text;
        }

        public final void setMain_text(String main_text) {
            this.main_text = main_text;
        }

        public final void setMain_text_matched_substrings(List<Object> main_text_matched_substrings) {
            this.main_text_matched_substrings = main_text_matched_substrings;
        }

        public final void setSecondary_text(String secondary_text) {
            this.secondary_text = secondary_text;
        }
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getId() {
        return this.id;
    }

    public final List<Object> getMatched_substrings() {
        return this.matched_substrings;
    }

    public final String getPlace_id() {
        return this.place_id;
    }

    public final String getReference() {
        return this.reference;
    }

    public final StructuredFormatting getStructured_formatting() {
        return this.structured_formatting;
    }

    public final List<Object> getTerms() {
        return this.terms;
    }

    public final List<String> getTypes() {
        return this.types;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setMatched_substrings(List<Object> matched_substrings) {
        this.matched_substrings = matched_substrings;
    }

    public final void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public final void setReference(String reference) {
        this.reference = reference;
    }

    public final void setStructured_formatting(StructuredFormatting structuredFormatting) {
        this.structured_formatting = structuredFormatting;
    }

    public final void setTerms(List<Object> terms) {
        this.terms = terms;
    }

    public final void setTypes(List<String> types) {
        this.types = types;
    }
}
