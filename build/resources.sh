#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $T/aar (classes into $T/classes, res/ for aapt), then runs aapt once:
# R.java for the app and every other R package, and the resource APK that Robolectric loads.
set -euo pipefail
T=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
APP=pe.gob.sellarel.contribuyente.servicio.persona.natural
# The other R packages that the project's files import
EXTRA="pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary:pe.gob.sellarel.bio.auth.lib:pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary:com.sysabex"
mkdir -p "$T/classes" "$T/aar-x" "$T/generated-sources/r"
RES=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*'
      # Kotlin finds top-level functions (e.g. core-ktx's View.isVisible) through the .kotlin_module files
      [ -f "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; }
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && EXTRA="$EXTRA:$pkg"
  fi
done
ASSETS=()
[ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
# The tests' asset files (the licence file that the fingerprint SDK reads by name)
[ -d "$ROOT/src/test/assets" ] && ASSETS+=(-A "$ROOT/src/test/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$EXTRA" -J "$T/generated-sources/r" -F "$T/resources.apk"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.apk
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=$APP
PROPS
