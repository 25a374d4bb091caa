/*
 * Decoder contract that also exposes the Json instance in use and can read the next JsonElement.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public interface NodeContainer extends Decoder, CompositeDecoder {
    Json getJson();
    JsonElement decodeJsonElement();
}
