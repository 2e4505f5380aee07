#version 120
// One vertical pass of a Gaussian blur whose radius grows with progress: 0 leaves the image as it is,
// 1 spreads each pixel over 16 pixels each side.
uniform sampler2D tex;
uniform vec2 resolution;
uniform float progress;
varying vec2 texCoord;

void main() {
    float radius = 16.0 * clamp(progress, 0.0, 1.0);
    float sigma = max(radius / 2.0, 0.001);
    vec2 dir = vec2(0.0, 1.0 / resolution.y);
    vec3 sum = vec3(0.0);
    float total = 0.0;
    for (int i = -16; i <= 16; i++) {
        float f = float(i);
        if (abs(f) <= radius) {
            float weight = exp(-f * f / (2.0 * sigma * sigma));
            sum += texture2D(tex, clamp(texCoord + dir * f, 0.0, 1.0)).rgb * weight;
            total += weight;
        }
    }
    gl_FragColor = vec4(sum / total, 1.0);
}
