#!/usr/bin/env bash
# Makes what the Android build tools would: R classes and the resource APK (aapt, linked against
# Debian's framework-res.apk), the AARs' classes on the class paths, and Robolectric's
# test_config.properties. Also makes the number-API stand-in's certificate and hosts file.
set -euo pipefail
target=$1; framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"

for file in "$target"/aars/*/*.aar; do
  dir=${file%.aar}; [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
done
res_args=(); packages=()
for aar in "$target"/aars/main/*/; do
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$target"/aars/test/*/; do
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  --auto-add-overlay --extra-packages "$extra" -I "$framework" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.lansaria.location
PROPS

# The number-API stand-in answers for apilayer.net on this machine: its key, a trust store that
# holds its certificate beside the JDK's, and a hosts file that sends the name to 127.0.0.1.
if [ ! -f "$target/numberapi.p12" ]; then
  keytool -genkeypair -alias numberapi -keyalg RSA -keysize 2048 -validity 3650 -dname CN=apilayer.net \
    -ext SAN=dns:apilayer.net -storetype PKCS12 -keystore "$target/numberapi.p12" -storepass changeit -keypass changeit
  keytool -exportcert -alias numberapi -keystore "$target/numberapi.p12" -storepass changeit -file "$target/numberapi.crt"
  java_home=$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")
  cp "$java_home/lib/security/cacerts" "$target/numberapi-trust.p12"
  keytool -importcert -noprompt -alias numberapi -file "$target/numberapi.crt" \
    -keystore "$target/numberapi-trust.p12" -storepass changeit
fi
echo "127.0.0.1 apilayer.net" > "$target/hosts"
