/*
 * Handles a change to a digit-only date text field. A new value is accepted only when it is no
 * longer than the format pattern and contains only digits. Accepted input is stored in inputState.
 * Text shorter than the pattern clears the message and reports null. Full-length text is parsed
 * with the pattern and locale, the validator's message is stored, and the callback gets the parsed
 * UTC millis only when that message is empty.
 */
package unnamed;

import java.util.Locale;

public final class NumericInputParser implements Function1 {
    public final DateParser parser;
    public final Function1 callback;
    public final DateValidator formatter;
    public final MutableState inputState;
    public final Locale locale;
    public final DateInputFormat rule;
    public final MutableState resultText;

    public NumericInputParser(DateInputFormat rule, MutableState resultText, Function1 callback, DateParser parser, Locale locale, DateValidator formatter, MutableState inputState) {
        this.rule = rule;
        this.resultText = resultText;
        this.callback = callback;
        this.parser = parser;
        this.locale = locale;
        this.formatter = formatter;
        this.inputState = inputState;
    }

    @Override
    public final Object invoke(Object obj) {
        TextInputValue state = (TextInputValue) obj;
        AnnotatedText content = state.annotatedString;
        String current = content.text;
        String raw = content.text;
        int currentLength = current.length();
        String pattern = this.rule.pattern;
        // Overlong input is dropped without touching any state, so the field keeps its previous
        // value.
        if (currentLength <= pattern.length()) {
            int index = 0;
            while (true) {
                if (index < raw.length()) {
                    // A single non-digit rejects the whole change, and the loop exits without
                    // storing anything.
                    if (!Character.isDigit(raw.charAt(index))) {
                        break;
                    }
                    index++;
                } else {
                    this.inputState.setValue(state);
                    String trimmed = CharSequences.trim(raw).toString();
                    // Example with an eight-character pattern: "1234" clears the message and
                    // reports null, while eight digits go on to be parsed.
                    if (trimmed.length() == 0 || trimmed.length() < pattern.length()) {
                        this.resultText.setValue("");
                        this.callback.invoke(null);
                    } else {
                        ParsedDate parsed = this.parser.parse(trimmed, pattern, this.locale);
                        MutableState mutableState = this.resultText;
                        DateValidator dateValidator = this.formatter;
                        mutableState.setValue(dateValidator.errorMessage(parsed, this.locale));
                        // The callback gets null when the validator returned a message or the
                        // parse gave null.
                        this.callback.invoke((((CharSequence) mutableState.getValue()).length() == 0 && parsed != null) ? Long.valueOf(parsed.utcTimeMillis) : null);
                    }
                    break;
                }
            }
        }
        return UnitValue.UNIT;
    }
}
