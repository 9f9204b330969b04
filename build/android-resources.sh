#!/bin/bash
# Unpacks the AAR libraries that Maven copied, puts their classes on the class path, and runs
# Debian's aapt over the app's and the libraries' resources: R.java and the resource apk that
# Robolectric loads (found through com/android/tools/test_config.properties).
set -e
target="$1"; framework="$2"
base="$(cd "$(dirname "$0")/.." && pwd)"
classes="$target/classes"; unpacked="$target/aar-unpacked"; rsrc="$target/generated-sources/r"
mkdir -p "$classes" "$unpacked" "$rsrc" "$target/robolectric-config/com/android/tools"
res_args=(); packages=()
for aar in "$target"/aars/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir="$unpacked/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
        # Kotlin modules of different AARs may share a file name (rxbinding3 and 4 do): each keeps its own.
        if [ -f "$dir/classes.jar" ]; then
            unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*.kotlin_module'
            mkdir -p "$classes/META-INF"
            for module in $(unzip -Z1 "$dir/classes.jar" 'META-INF/*.kotlin_module' 2>/dev/null); do
                unzip -p "$dir/classes.jar" "$module" > "$classes/META-INF/$name-$(basename "$module")"
            done
        fi
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"; done
        [ -d "$dir/res" ] && python3 "$base/build/fix-aar-res.py" "$dir/res"
    fi
    if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
        res_args+=(-S "$dir/res")
        pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
        # androidx.cardview.R is the first commit's own (src/main/java/androidx/cardview/R.java)
        [ "$pkg" != androidx.cardview ] && packages+=("$pkg")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
# aapt1 knows no navigation resource type: the graphs go in as xml resources (NavInflater reads
# either), and @navigation/ references follow them.
app_res="$target/app-res"
rm -rf "$app_res"; cp -r "$base/src/main/res" "$app_res"
# The stand-in backend's ports (Maven properties backend.port / backend.socketPort, as the tests' BackendServer reads them)
sed -i "s#127.0.0.1:8765<#127.0.0.1:${3:-8765}<#; s#127.0.0.1:8766<#127.0.0.1:${4:-8766}<#" "$app_res/values/strings.xml"
if [ -d "$app_res/navigation" ]; then
    mkdir -p "$app_res/xml"; mv "$app_res"/navigation/* "$app_res/xml/"; rmdir "$app_res/navigation"
    grep -rl '@navigation/' "$app_res" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
gen_res="$target/generated-res"
python3 "$base/build/public-types.py" "$gen_res" "$base/src/main/res/values/public.xml" "$app_res" \
    $(printf '%s\n' "${res_args[@]}" | grep -v '^-S$')
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$app_res" -S "$gen_res" "${res_args[@]}" ${extra:+--extra-packages "$extra"} \
    -J "$rsrc" -F "$target/resources.ap_"
cat > "$target/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=de.selreria.app
PROPS
