#!/usr/bin/env bash
# Run settings for the stand-in server (called by the Maven build before the tests): a self-signed
# certificate for the hosts in stubs/hosts.txt (key store for the server, trust store for the app's
# JVM) and a hosts file mapping those names to a loopback address of this build's own, so that the
# hard-coded https://<host>/ URLs reach the stand-in without a change to the code.
set -euo pipefail
base=$1
out=$2/standin-tls
[ -f "$out/hosts" ] && [ -f "$out/truststore.p12" ] && exit 0
mkdir -p "$out"
keytool=${JAVA_HOME:+$JAVA_HOME/bin/}keytool
hosts=$(grep -v '^#' "$base/stubs/hosts.txt" | grep -v '^$')
san=$(printf 'dns:%s,' $hosts); san=${san%,}
rm -f "$out"/*.p12 "$out"/standin.crt
"$keytool" -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in server" \
  -ext "SAN=$san" -keystore "$out/keystore.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
"$keytool" -exportcert -alias standin -keystore "$out/keystore.p12" -storepass changeit -file "$out/standin.crt" >/dev/null 2>&1
"$keytool" -importcert -noprompt -alias standin -file "$out/standin.crt" -keystore "$out/truststore.p12" \
  -storetype PKCS12 -storepass changeit >/dev/null 2>&1
# a loopback address of this build's own, so that builds running side by side don't share port 443
ip="127.$((RANDOM % 250 + 2)).$((RANDOM % 250 + 2)).$((RANDOM % 250 + 2))"
for h in $hosts; do echo "$ip $h"; done > "$out/hosts"
echo "127.0.0.1 localhost" >> "$out/hosts"
