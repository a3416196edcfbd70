#!/usr/bin/env bash
# Unpacks the AARs of the class path and builds the resource table and the R classes with aapt (v1).
# Argument: Maven's build directory. Called by the pom at the initialize phase.
set -euo pipefail
target=${1:-target}
aars=$target/aars
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$aars"

res_args=()
packages=""
unpack() {
  local aar=$1 dir=$aars/$(basename "$1")
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # aapt1 rejects a format on android: attributes (constraintlayout 2.0.4)
    [ -f "$dir/res/values/values.xml" ] && sed -i -E 's/(<attr) format="[^"]*" (name="android:)/\1 \2/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g' "$dir/res/values/values.xml"
  fi
  echo "$dir"
}
IFS=: read -r -a test_list < <(cat "$target/aar-test.txt"; echo)
for aar in "${test_list[@]}"; do [ -n "$aar" ] && unpack "$aar" > /dev/null; done
IFS=: read -r -a list < <(cat "$target/aar-compile.txt"; echo)
for aar in "${list[@]}"; do
  [ -n "$aar" ] || continue
  dir=$(unpack "$aar")
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    case ":$packages:" in *":$pkg:"*) ;; *) packages="$packages:$pkg" ;; esac
  fi
done
main_packages=$(echo "$packages" | tr ':' '\n' | grep -v -e '^$' -e '^androidx.recyclerview$' -e '^androidx.coordinatorlayout$' | paste -sd:)

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$target/generated-sources/aapt" "$target/generated-test-sources/aapt"
mkdir -p "$target/generated-sources/aapt" "$target/generated-test-sources/aapt"
common=(package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res
  "${res_args[@]}" "${assets[@]}" -I "$framework" --custom-package com.garretro.android)
aapt "${common[@]}" -J "$target/generated-sources/aapt" \
  --extra-packages "com.garretro.android.staging:com.base:$main_packages" -F "$target/resources.ap_"
# R for the two packages whose R.java is committed, with the numbers of this table, for the tests
aapt "${common[@]}" -J "$target/generated-test-sources/aapt" \
  --extra-packages androidx.recyclerview:androidx.coordinatorlayout
find "$target/generated-test-sources/aapt" -name R.java \
  ! -path '*/androidx/recyclerview/*' ! -path '*/androidx/coordinatorlayout/*' -delete
